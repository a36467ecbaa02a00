/*
 * A read-only leaderboard model with empty or zero defaults, so a blank board can be built without
 * data.
 */
package com.synorio.norbevex.model.local

class TournamentBoardModel(
    val bottomText: String = "",
    val currentUserRank: Int = 0,
    val currentUserReward: Int = 0,
    val id: String = "",
    val logo: String = "",
    val symbol: String = "",
    val entryList: List<BoardEntry> = listOf()
) {
}
