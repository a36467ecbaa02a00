package com.synorio.norbevex.ui.giftbox.view.model

import com.synorio.norbevex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The gift box's reward cards: the art and title each kind of reward shows, and the one without a title. */
class GiftBoxPrizeMapperTest {
    @Test
    fun amountsShowTheirOwnCardAndTitle() {
        assertEquals(R.drawable.card_keys, GiftBoxPrize.GiftBoxCountablePrize.Keys("3").getPrizeIconRes())
        assertEquals("giftbox_prize_title_keys", GiftBoxPrize.GiftBoxCountablePrize.Keys("3").getPrizeTitleKey())
        assertEquals("giftbox_prize_title_shipping_days",
            GiftBoxPrize.GiftBoxCountablePrize.FreeDeliveryDays("7").getPrizeTitleKey())
    }

    @Test
    fun aWonPrizeHasACardButNoTitleKey() {
        val prize = GiftBoxPrize.GiftBoxUncountablePrize.Prize("p1", null, "Plush")
        assertEquals(R.drawable.card_prize, prize.getPrizeIconRes())
        assertThrows(RuntimeException::class.java) { prize.getPrizeTitleKey() }
    }
}
