/*
 * Checks under Robolectric, which lets Bundle work, how FreeRoundStateFactory turns a round's
 * details, VIP and first-time flags and item type into a FreeRoundAvailability state, countdown
 * and badge flag. It also checks how FreeRoundModel.getChangePayload reports the fields that
 * changed. The daily helper builds every daily case from the current clock, so each window is
 * placed relative to the moment it is made.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import bonus.FreeRoundAvailability
import bonus.FreeRoundAvailability.*
import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import android.os.Bundle

/** The store's free-round card: which availability state a daily round shows, and the partial-update payload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeRoundStoreTest {
    private val hour = 3_600_000L
    /**
     * A getter, so each read takes the clock afresh; windows built on later lines shift by the few
     * milliseconds that have passed.
     */
    private val now get() = System.currentTimeMillis()

    private fun daily(from: Long?, till: Long, rounds: Int = 1, vip: Boolean = false, first: Boolean = false) =
        FreeRoundStateFactory.createFreeRoundModel(
            FreeRoundBonusDetailsApiModel(availableRounds = rounds, availableFrom = from, availableTill = till),
            vip, first, BonusItemType.DAILY_FREE_ROUND)

    @Test
    fun dailyRoundStateFollowsVipFirstTimeAndTheWindow() {
        // Captured once so the expected countdown below uses the same start as the model's window.
        val soon = now + hour
        daily(soon, now + 2 * hour, vip = true).let {
            // The countdown is the time left until availableFrom, about 3,600,000 ms here, checked
            // against TimeFormatter's clock with a one-minute tolerance.
            assertEquals(VIP_WAITING, it.state); assertEquals((soon - time.TimeFormatter.currentTimeMillis()).toDouble(), it.expirationTime.toDouble(), 60_000.0); assertTrue(it.counterBadgeVisibility)
        }
        // A VIP whose window has already closed is out of rounds, with no countdown and no badge.
        daily(now - 2 * hour, now - hour, vip = true).let {
            assertEquals(VIP_OUT_OF_ROUNDS, it.state); assertEquals(0L, it.expirationTime); assertFalse(it.counterBadgeVisibility)
        }
        // With no availableFrom, a non-VIP holding a round is available as a first-timer.
        assertEquals(NON_VIP_FIRST_TIME_AVAILABLE, daily(null, now + hour).state)
        assertEquals(NON_VIP_FIRST_TIME_WAITING, daily(soon, now + 2 * hour, first = true).state)
        assertEquals(NON_VIP_WAITING, daily(soon, now + 2 * hour).state)
        // A closed window leaves a non-VIP waiting rather than out of rounds, still with a zero
        // countdown.
        daily(now - 2 * hour, now - hour).let { assertEquals(NON_VIP_WAITING, it.state); assertEquals(0L, it.expirationTime) }
        assertEquals(NON_VIP_AVAILABLE, daily(now - hour, now + hour).state)
        // Zero rounds hides the card even inside an open window.
        assertEquals(INVISIBLE, daily(now - hour, now + hour, rounds = 0).state)

        // Sets no availableFrom, so the model's default applies.
        val none = FreeRoundBonusDetailsApiModel(availableRounds = 0, availableTill = now + hour)
        assertEquals(INVISIBLE,
            FreeRoundStateFactory.createFreeRoundModel(none, true, false, BonusItemType.PROMOTIONAL_FREE_ROUND).state)
        // A rewarded-video type is rejected with IllegalArgumentException, while the promotional
        // free round above is accepted.
        assertThrows(IllegalArgumentException::class.java) {
            FreeRoundStateFactory.createFreeRoundModel(none, true, false, BonusItemType.REWARDED_VIDEO)
        }
    }

    @Test
    fun changePayloadCarriesTheNewValuesThatDifferAndNothingWhenEqual() {
        val old = BonusItem.FreeRoundModel(BonusItemType.DAILY_FREE_ROUND, "img", 1, 10L, true,
            NON_VIP_AVAILABLE, isPaid = false, coinsToAcquireAmount = 0, coinsToAcquireAmountNonVip = 0)
        // An unchanged copy yields a null payload, not an empty Bundle.
        assertNull(old.getChangePayload(old.copy()))

        // Rounds and state change, and isPaid goes from false to null.
        val payload = old.getChangePayload(old.copy(availableRounds = 3, state = VIP_WAITING, isPaid = null)) as Bundle
        assertEquals(3, payload.getInt(BonusItem.KEY_AVAIABLE_ROUNDS))
        assertEquals(VIP_WAITING, payload.getSerializable(BonusItem.KEY_STATE) as FreeRoundAvailability)
        // A changed field whose new value is null is left out of the payload.
        assertFalse(payload.containsKey(BonusItem.KEY_IS_PAID))
        // The expiration time is equal in both models, so it is absent.
        assertFalse(payload.containsKey(BonusItem.KEY_EXPIRATION_TIME))
    }
}
