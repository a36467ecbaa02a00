/*
 * Models the rows of a tournament board as a sealed hierarchy. Each subclass passes a fixed
 * PrizeFragment tag to the base, so callers can branch on type without type checks.
 */
package com.synorio.norbevex.model.local

import app.tournament.board2.PrizeFragment

sealed class BoardEntry(
    val type: PrizeFragment
) {
    data class Group(
        val name: String = "",
        val rewardInCoins: Int = Int.MIN_VALUE
    ) : BoardEntry(PrizeFragment.GROUP)

    data class DummyRow(
        val rank: Int,
        val isTop: Boolean
    ) : BoardEntry(PrizeFragment.DUMMY_ROW)

    data class Participant(
        val name: String,
        val points: Int,
        val rank: Int,
        val countryCode: String,
        val avatar: String,
        val isTop: Boolean,
        val isCurrentUser: Boolean,
    ) : BoardEntry(PrizeFragment.PARTICIPANT)
}
