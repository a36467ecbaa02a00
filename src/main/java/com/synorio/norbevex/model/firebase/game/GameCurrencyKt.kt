/*
 * Maps each game currency to its analytics action. The when has no else branch, so a new
 * GameCurrency value must be mapped here.
 */
@file:JvmName("GameCurrencyKt")

package com.synorio.norbevex.model.firebase.game

import analytics.CalendarLoadedAction
import com.synorio.norbevex.feature.machine.api.GameCurrency

fun GameCurrency.toAnalytics(): CalendarLoadedAction = when(this) {
    GameCurrency.COINS -> CalendarLoadedAction.COINS
    GameCurrency.KEYS -> CalendarLoadedAction.KEYS
    GameCurrency.FREE_PLAY -> CalendarLoadedAction.FREE_PLAY
}
