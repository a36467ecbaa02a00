/*
 * Maps each gift box prize subtype to what the UI needs to show it: a drawable for its card and a
 * string key for its title. Both functions switch on the concrete subtype. The icon mapping has a
 * branch for every subtype. The title mapping has no key for the uncountable Prize subtype and
 * throws for it, so callers must not ask for that kind's title.
 */
package com.synorio.norbevex.ui.giftbox.view.model

import androidx.annotation.DrawableRes
import com.synorio.norbevex.R

@DrawableRes
fun GiftBoxPrize.getPrizeIconRes():Int {
    return when(this) {
        is GiftBoxPrize.GiftBoxCountablePrize.Coins -> R.drawable.card_coins
        is GiftBoxPrize.GiftBoxCountablePrize.FreeDeliveryDays -> R.drawable.card_shipping
        is GiftBoxPrize.GiftBoxCountablePrize.FreeRounds -> R.drawable.card_free_round
        is GiftBoxPrize.GiftBoxCountablePrize.Keys -> R.drawable.card_keys
        is GiftBoxPrize.GiftBoxCountablePrize.Tickets -> R.drawable.card_tickets
        is GiftBoxPrize.GiftBoxCountablePrize.Xp -> R.drawable.card_xp
        is GiftBoxPrize.GiftBoxUncountablePrize.Prize -> R.drawable.card_prize
        is GiftBoxPrize.GiftBoxUncountablePrize.Skin -> R.drawable.card_makeover
    }
}

/**
 * Returns a lookup key, not display text.
 */
fun GiftBoxPrize.getPrizeTitleKey(): String {
    return when(this) {
        is GiftBoxPrize.GiftBoxCountablePrize.Coins -> "giftbox_prize_title_coins"
        is GiftBoxPrize.GiftBoxCountablePrize.FreeDeliveryDays -> "giftbox_prize_title_shipping_days"
        is GiftBoxPrize.GiftBoxCountablePrize.FreeRounds -> "giftbox_prize_title_free_rounds"
        is GiftBoxPrize.GiftBoxCountablePrize.Keys -> "giftbox_prize_title_keys"
        is GiftBoxPrize.GiftBoxCountablePrize.Tickets -> "giftbox_prize_title_tickets"
        is GiftBoxPrize.GiftBoxCountablePrize.Xp -> "giftbox_prize_title_xp"
        is GiftBoxPrize.GiftBoxUncountablePrize.Skin -> "giftbox_prize_title_makeover"
        else -> {
            // Reached for GiftBoxUncountablePrize.Prize and for any subtype added later, because
            // the else branch takes them instead of failing at compile time.
            throw RuntimeException("Unsupported type $this")
        }
    }
}
