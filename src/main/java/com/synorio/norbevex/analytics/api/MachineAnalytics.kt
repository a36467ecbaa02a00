package com.synorio.norbevex.analytics.api

import analytics.CalendarLoadedAction

/**
 * A machine with its prize as the game events report it; only the price in the chosen currency
 * is non-zero.
 */
data class MachineAnalytics(
    val idMergedMachinePrize: String,
    val machineId: String,
    val prizeId: String,
    val prizeSkillTier: Int,
    val queue: Int,
    val gameCurrency: CalendarLoadedAction,
    val priceKeys: Int,
    val priceCoins: Int,
) {
    /** The virtual machine id: the merged machine-prize id. */
    val id: String get() = idMergedMachinePrize

    val coinsCost: Int get() = priceCoins

    val keyCost: Int get() = priceKeys
}
