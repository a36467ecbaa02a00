/*
 * Checks how a daily mission's API model maps to the app's model, and how the dialog reads a
 * reward count from that model, on the plain test runtime. One builder makes every API model, and
 * each test changes only the fields it probes. The tests then assert the mapped type, the
 * description's HTML and the parsed count.
 */
package com.synorio.norbevex.util.dialogs.dailymission.model

import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionAttributeApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionColorARGBApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionInfoApiModel
import app.injection.ToDailyMissionDialog
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** The lobby's daily mission: a finished mission waits for the next; an ongoing one shows its coloured description. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyMissionMappingTest {
    /**
     * Fixed ids and texts; only the availability time, reward type and info vary, so each result
     * traces back to those three.
     */
    private fun api(availableFrom: Long? = null, rewardType: Int = 1, info: DailyMissionInfoApiModel? = null) =
        DailyMissionApiModel(5L, 9L, availableFrom, "u", "m", "10", rewardType, null, null, info)

    @Test
    fun anAvailableFromMarksTheMissionCompleteElseItIsOngoing() {
        assertTrue(api(availableFrom = 100L).toDailyMissionModel() is DailyMissionCompleteModel)
        // With no info and an unknown reward type, the mapping gives NONE and the negative index
        // and count asserted below.
        val ongoing = api(rewardType = 42).toDailyMissionModel() as OngoingDailyMissionModel
        assertEquals(RewardDailyMissionType.NONE, ongoing.rewardType)
        assertEquals(-2, ongoing.currentMissionIndex)
        assertEquals(-1, ongoing.missionsCount)
    }

    @Test
    fun eachPlaceholderTakesItsAttributeInItsColourAndAMismatchGivesNoText() {
        val orange = DailyMissionColorARGBApiModel(255, 255, 128, 0)
        // The first attribute carries orange, the second has no colour.
        val attrs = listOf(DailyMissionAttributeApiModel("3", orange), DailyMissionAttributeApiModel("2", null))
        val text = { t: String -> (api(info = DailyMissionInfoApiModel(t, orange, attrs)).toDailyMissionModel()
            as OngoingDailyMissionModel).dialogDescription }
        // Two placeholders meet two attributes: orange is written as #FF8000, and the colourless
        // attribute as #FFFFFFFF.
        assertEquals("Win <font color=#FF8000>3</font> in <font color=#FFFFFFFF>2</font> days",
            text("Win %@ in %@ days"))
        // One placeholder against two attributes is a mismatch, so the description is empty.
        assertEquals("", text("Win %@ now"))
    }

    /** The ticket reward's count keeps only the amount's letters and digits; what then fails to parse, or a finished pack, counts 0. */
    @Test
    fun theRewardCountKeepsTheAmountsDigitsAndCountsNothingElse() {
        // A fresh dialog gets the model through its navigation arguments, then reads the count.
        val count = { model: DailyMissionModel ->
            DailyMissionDialog().apply { arguments = ToDailyMissionDialog(model).arguments }.getRewardAmountValue()
        }
        val ongoing = { amount: String -> api().copy(rewardAmount = amount).toDailyMissionModel() }
        assertEquals(1500, count(ongoing("1,500")))
        // The minus sign is dropped, leaving 5.
        assertEquals(5, count(ongoing("-5")))
        // The dot is dropped, leaving "15k"; its letter fails the parse, so the count is 0.
        assertEquals(0, count(ongoing("1.5k")))
        assertEquals(0, count(api(availableFrom = 100L).toDailyMissionModel()))
    }
}
