package com.synorio.norbevex.core_arch

/**
 * Tells the main screen that the user's balance changed, so the toolbar reads it again.
 */
class BalanceEvent
