package com.synorio.norbevex.core_arch

/**
 * The states a screen effect reports back to the main navigation.
 */
typealias MainNavigationInverted = ScreenEffect
