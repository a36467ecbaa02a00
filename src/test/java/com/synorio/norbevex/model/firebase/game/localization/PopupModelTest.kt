/*
 * Checks PopupModel and SagaPromotionIconModel against Android's own Parcel and Bundle under
 * Robolectric, with a plain Application so no program startup runs. The first test passes models
 * through the shared roundTrip helper and compares them with what went in. The other two build
 * models directly and check title choice, key-based equality and the saga icon's diff results. No
 * state is shared between tests.
 */
package com.synorio.norbevex.model.firebase.game.localization

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import com.synorio.norbevex.ui.promotion.model.SagaPromotionIconModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The legacy popup model: its hand-written parcel layout, its title rule and the saga status it carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupModelTest {

    private fun roundTrip(model: PopupModel): PopupModel {
        val parcel = Parcel.obtain()
        try {
            model.writeToParcel(parcel, 0)
            // Rewinds to the first written byte; without it createFromParcel would start reading
            // at the end of the data.
            parcel.setDataPosition(0)
            // Reading must end exactly at dataSize: a field written but not read, or read twice,
            // leaves the position elsewhere and fails here.
            return PopupModel.CREATOR.createFromParcel(parcel).also { assertEquals(parcel.dataSize(), parcel.dataPosition()) }
        } finally {
            // Runs even when the size check throws, so the parcel is always handed back.
            parcel.recycle()
        }
    }

    @Test
    fun parcelKeepsEveryFieldWithTheNestedModeItemAndSagaStatus() {
        val saga = SagaPromotionIconModel(10L, 20L, heartsQuantity = 3, gameCostCurrentSum = 4, campaignId = "c1")
        val model = PopupModel(
            key = "Gameplay_lost_game",
            button1 = PopupButtonModel("play", "Big Button-Red.png", hashMapOf("en" to "Play")),
            message = hashMapOf("en" to "Lost"),
            title = hashMapOf("en" to "Oh no"),
            popupModeItem = PopupModeItem(cost = 5, queue = 2, currentTier = 1, sagaStatus = saga),
            customBackgroundResource = 7,
            coinsOffer = 40,
            buttonTitleHack = "hack"
        )
        val back = roundTrip(model)
        assertEquals(model.toString(), back.toString())
        assertEquals(saga, back.popupModeItem?.sagaStatus)
        assertNull(back.button2)
        assertNull(back.customTitleMap)

        // An empty custom title stays an empty map (not null), and a model without a mode item keeps none.
        val other = roundTrip(PopupModel(key = "k", customTitleMap = hashMapOf(), popupModeItem = null))
        assertEquals(HashMap<String, String>(), other.customTitleMap)
        assertNull(other.popupModeItem)
    }

    @Test
    fun customTitleReplacesTheTitleAndPopupsAreEqualByKey() {
        val plain = PopupModel(key = "a", title = hashMapOf("en" to "Title"))
        val custom = plain.copy(customTitleMap = hashMapOf("en" to "Custom"))
        assertEquals("Title", plain.getLocalizedTitle().localized())
        assertEquals("Custom", custom.getLocalizedTitle().localized())
        // Equal despite different customTitleMap values, since equality uses only the key.
        assertEquals(plain, custom)
        assertFalse(plain == plain.copy(key = "b"))
        assertTrue(PopupModel(key = "Gameplay_lost_game_with_discount").showTimerView())
    }

    @Test
    fun sagaIconPayloadCarriesOnlyChangedCountersAndACampaignChangeIsAnotherItem() {
        val old = SagaPromotionIconModel(10L, 20L, heartsQuantity = 1, gameCostCurrentSum = 4, campaignId = "c1")
        // Hearts going from 1 to 2 gives a payload with just that one key, holding 2.
        val payload = old.getChangePayload(old.copy(heartsQuantity = 2)) as Bundle
        assertEquals(setOf("KEY_HEARTS_QUANTITY"), payload.keySet())
        assertEquals(2, payload.getInt("KEY_HEARTS_QUANTITY"))
        assertNull(old.getChangePayload(old.copy()))
        // A counter change keeps the same list item; only a different campaignId makes it another
        // item.
        assertTrue(old.areItemsTheSame(old.copy(heartsQuantity = 5)))
        assertFalse(old.areItemsTheSame(old.copy(campaignId = "c2")))
        assertFalse(old.areContentsTheSame(old.copy(gameCostCurrentSum = 5)))
    }
}
