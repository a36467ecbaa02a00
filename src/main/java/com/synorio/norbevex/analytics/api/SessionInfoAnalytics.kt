package com.synorio.norbevex.analytics.api

import analytics.CalendarLoadedAction

/** One played game: its result (a GameResult value, -1 while none) and the machine it was on. */
data class SessionInfoAnalytics(
    val gameResult: Int,
    val machine: MachineAnalytics,
) {
    val keysCost: Int get() = machine.priceKeys

    val coinsCost: Int get() = machine.priceCoins

    val gameCurrency: CalendarLoadedAction get() = machine.gameCurrency
}
