package com.synorio.norbevex.ui.shipping

import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.local.ReceivedPrizeModel

/**
 * Rows of the shipping list, built by ShippingViewModel.buildPrizeList. The item type picks the
 * holder in ShippingListAdapter: 0 coins section title, 1 regular prize, 2 freebie, 3 section
 * total, 4 keys section title, 5 key prize.
 */
sealed class ShippingPrizeItem : ProgressAdapter.ProgressItem {

    override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? = null

    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean = this == other

    override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean = this == other

    /** A prize to ship, with the "won on" line shown under its name. */
    sealed class PrizeItem(open val model: ReceivedPrizeModel, open val title: String) : ShippingPrizeItem() {

        fun isExchangeable(): Boolean = model.isExchangeable
        fun getUserPrizeId(): String = model.userPrizeId
        fun getPrizeName(): String = model.prizeShortName
        fun getPrizeDateFormatted(): String = title
        fun getImageUrl(): String = model.photo

        val prizeSkillTier: Int get() = model.prizeSkillTier

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            other is PrizeItem && other.getUserPrizeId() == getUserPrizeId()

        data class RegularPrizeItem(override val model: ReceivedPrizeModel, override val title: String) :
            PrizeItem(model, title) {
            override val itemType: Int get() = TYPE_REGULAR
        }

        data class FreebiePrizeItem(override val model: ReceivedPrizeModel, override val title: String) :
            PrizeItem(model, title) {
            override val itemType: Int get() = TYPE_FREEBIE
        }

        /**
         * A key prize: it is shipped for a fee and must be claimed before availableTill.
         * shippingCostOriginal is the full cost when a discount applies, else null.
         */
        data class KeyPrizeItem(
            override val model: ReceivedPrizeModel,
            override val title: String,
            val shippingCost: Float,
            val shippingCostOriginal: Float?,
            /** Minutes before expiry from which the timer shows as an alert. */
            val expirationAlertModePeriod: Long
        ) : PrizeItem(model, title) {
            override val itemType: Int get() = TYPE_KEY

            val availableTill: Long get() = model.availableTill
            val userPrizeId3: String get() = model.userPrizeId
        }
    }

    /** Title of the section of prizes won with coins. */
    object EmptyItem : ShippingPrizeItem() {
        override val itemType: Int get() = TYPE_COINS_TITLE
    }

    /** Title of the section of prizes won with keys, after a gap. */
    object SpacerItem : ShippingPrizeItem() {
        override val itemType: Int get() = TYPE_KEYS_TITLE
    }

    /** The total line under a section; a null value shows the title alone. */
    data class SectionPrizesTotalPriceItem(val title: String, val value: String?) : ShippingPrizeItem() {
        override val itemType: Int get() = TYPE_TOTAL
    }

    companion object {
        const val TYPE_COINS_TITLE = 0
        const val TYPE_REGULAR = 1
        const val TYPE_FREEBIE = 2
        const val TYPE_TOTAL = 3
        const val TYPE_KEYS_TITLE = 4
        const val TYPE_KEY = 5
    }
}
