package com.synorio.norbevex.model.local

import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.ui.promotion.model.TournamentPromotionIconModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules of the tournament's status as the lobby keeps it and its promotion icon shows it. */
class TournamentStatusRulesTest {
    private fun info(points: Int, threshold: Int, rank: Int? = null) =
        TournamentStatusApiModel.Info(10L, 20L, points, threshold, rank, "board-1", "campaign-1")

    private val assets = TournamentStatusApiModel.Assets("board", "icon", "symbol", "logo", "top", "middle", "bottom")

    /** The points still needed never go below zero; with no tournament none are needed. */
    @Test
    fun pointsToUnlockAreTheMissingPointsOnly() {
        assertEquals(180, TournamentStatusApiModel(info(320, 500), null, false).pointsToUnlockTournament)
        assertEquals(0, TournamentStatusApiModel(info(600, 500), null, false).pointsToUnlockTournament)
        assertEquals(0, TournamentStatusApiModel(null, null, false).pointsToUnlockTournament)
    }

    /** A status without a tournament clears what an earlier one left (board, rank, dates, tutorial images). */
    @Test
    fun aStatusWithoutTournamentClearsTheKeptOne() {
        val kept = TournamentStatus()
        kept.update(TournamentStatusApiModel(info(60, 50, rank = 2), assets, false))
        assertEquals("board-1", kept.boardId)
        assertEquals(2, kept.currentUserRank)
        assertEquals(TournamentTutorialModel("logo", "top", "middle", "bottom"), kept.tutorialModel)
        kept.update(TournamentStatusApiModel(null, null, true))
        assertNull(kept.boardId)
        assertNull(kept.currentUserRank)
        assertEquals(0L, kept.availableTill)
        assertEquals(TournamentTutorialModel("", "", "", ""), kept.tutorialModel)
        assertEquals(true, kept.isRewardAvailable)
    }

    /** The promotion icon takes the tournament's dates, icon, rank and missing points; without a tournament it has no dates. */
    @Test
    fun theIconFollowsTheStatus() {
        val icon = TournamentPromotionIconModel(TournamentStatusApiModel(info(20, 50, rank = 4), assets, false))
        assertEquals(listOf(10L, 20L), listOf(icon.startDateMs, icon.availableTillDateMs))
        assertEquals("icon", icon.icon)
        assertEquals(4, icon.rank)
        assertEquals(30, icon.pointsToUnlockTournament)
        val none = TournamentPromotionIconModel(TournamentStatusApiModel(null, null, false))
        assertEquals(listOf(0L, 0L, null), listOf(none.startDateMs, none.availableTillDateMs, none.rank))
    }
}
