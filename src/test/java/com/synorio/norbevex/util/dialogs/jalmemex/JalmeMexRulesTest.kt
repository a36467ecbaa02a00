package com.synorio.norbevex.util.dialogs.jalmemex

import app.promotions.JalmeMexUpdater
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemRewardApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemStoreApiModel
import com.synorio.norbevex.model.local.rolling_offer.JalmeMexModel
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexRewardType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the rolling offer: how a loaded offer is kept, merged with the bought item and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class JalmeMexRulesTest {
    @After
    fun stop() = MainHost.app.server.stop()

    private fun item(id: String, locked: Boolean = true, paid: Boolean = false) = JalmeMexItemApiModel(
        id, locked, "bg", if (paid) JalmeMexItemStoreApiModel("item-$id", 4.99f, "USD") else null, JalmeMexItemRewardApiModel(coins = 10),
    )

    private fun offer(vararg items: JalmeMexItemApiModel) = JalmeMexApiModel(1_000L, "logo", items.toList())

    /** After a purchase marks the offer changed, the next load hands on the bought item once, then no more. */
    @Test
    fun theBoughtItemIsHandedOnOnceAfterAChange() {
        val state = MainHost.component.jalmeMexStateProvider.get()
        val bought = item("a", locked = false, paid = true)
        state.currentItem = bought
        state.offerChanged = true
        val first = JalmeMexUpdater(state)(offer(item("b", locked = false), item("c")))
        assertEquals(bought, first.second)
        assertEquals("b", state.currentItem?.id)
        assertFalse(state.offerChanged)
        assertEquals(listOf("b", "c"), state.jalmeMex!!.items.map { it.id })
        assertNull(JalmeMexUpdater(state)(offer(item("c", locked = false))).second)
    }

    /** The bought item leads the shown offer (once, even when the server still lists it); more than three items mean more to see. */
    @Test
    fun theBoughtItemLeadsTheMergedOffer() {
        val bought = item("a", locked = false, paid = true)
        val merged = JalmeMexModel.generateFromApiModels(offer(bought, item("b"), item("c"), item("d")), bought, 3)
        assertEquals(listOf("a", "b", "c", "d"), merged.jalmeMexItemsList.map { it.id })
        assertTrue(merged.isFirstItemPurchased)
        assertTrue(merged.moreElementsAvailable)
        val fresh = JalmeMexModel.generateFromApiModels(offer(item("b", locked = false), item("c"), item("d")), null, 3)
        assertFalse(fresh.isFirstItemPurchased)
        assertFalse(fresh.moreElementsAvailable)
    }

    /** The open slot is the first unlocked item; with none open there is nothing to highlight; a failed load closes the dialog. */
    @Test
    fun theOpenSlotIsTheFirstUnlockedItem() {
        val open = JalmeMexState.Loaded(JalmeMexModel.generateFromApiModels(offer(item("a"), item("b", locked = false), item("c")), null, 3))
        assertEquals(1, open.rewardStatus)
        assertFalse(open.isPositionGiven)
        assertNull(JalmeMexState.Loaded(JalmeMexModel.generateFromApiModels(offer(item("a"), item("b")), null, 3)).rewardStatus)
        assertTrue(JalmeMexState.ErrorState.isPositionGiven)
    }

    /** An item's rewards show by their priority (coins, tickets, free rounds, shipping days, keys); missing kinds are left out. */
    @Test
    fun anItemsRewardsAreOrderedByPriority() {
        val reward = JalmeMexItemRewardApiModel(coins = 5, tickets = 2, keys = 1, personalFreeRounds = 3, freeShippingDays = 7)
        val model = with(JalmeMexItemApiModel) { JalmeMexItemApiModel("a", false, "bg", null, reward).toJalmeMexModel() }
        assertEquals(
            listOf(JalmeMexRewardType.COINS, JalmeMexRewardType.TICKETS, JalmeMexRewardType.FREE_ROUND, JalmeMexRewardType.FREE_SHIPPING_DAYS, JalmeMexRewardType.KEYS),
            model.rewards.map { it.type },
        )
        val keysOnly = with(JalmeMexItemApiModel) { JalmeMexItemApiModel("b", false, "bg", null, JalmeMexItemRewardApiModel(keys = 2)).toJalmeMexModel() }
        assertEquals(listOf(JalmeMexRewardType.KEYS), keysOnly.rewards.map { it.type })
    }
}
