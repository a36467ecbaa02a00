package com.synorio.norbevex.ui.giftbox.view.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One reward from a gift box: an amount of something (coins, xp, ...) or a single item (a prize or
 * a skin). Parcelable, since gift box results are passed between screens.
 */
sealed class GiftBoxPrize(val type: RewardType) : Parcelable {

    /** A reward shown as an amount, already formatted for display. */
    sealed class GiftBoxCountablePrize(val amount: String, type: RewardType) : GiftBoxPrize(type) {
        @Parcelize
        class Coins(private val value: String) : GiftBoxCountablePrize(value, RewardType.COINS)

        @Parcelize
        class Xp(private val value: String) : GiftBoxCountablePrize(value, RewardType.XP)

        @Parcelize
        class Tickets(private val value: String) : GiftBoxCountablePrize(value, RewardType.TICKETS)

        @Parcelize
        class Keys(private val value: String) : GiftBoxCountablePrize(value, RewardType.KEYS)

        @Parcelize
        class FreeRounds(private val value: String) : GiftBoxCountablePrize(value, RewardType.FREE_ROUND)

        @Parcelize
        class FreeDeliveryDays(private val value: String) : GiftBoxCountablePrize(value, RewardType.FREE_SHIPPING_DAYS)
    }

    /** A single item with its own picture. */
    sealed class GiftBoxUncountablePrize(val id: String, val image: String?, type: RewardType) : GiftBoxPrize(type) {
        @Parcelize
        class Prize(private val prizeId: String, private val prizeImage: String?, val name: String) :
            GiftBoxUncountablePrize(prizeId, prizeImage, RewardType.PRIZE)

        @Parcelize
        class Skin(private val skinId: String, private val icon: String?) :
            GiftBoxUncountablePrize(skinId, icon, RewardType.SKIN)
    }
}
