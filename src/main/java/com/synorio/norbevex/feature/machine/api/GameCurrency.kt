/*
 * Game currencies, each paired with a fixed integer code.
 */
package com.synorio.norbevex.feature.machine.api

enum class GameCurrency(val value: Int) {
    COINS(0),
    KEYS(1),
    FREE_PLAY(2),
}
