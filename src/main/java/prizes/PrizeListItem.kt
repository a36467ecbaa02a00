package prizes

import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.shopify.PrizePage
import java.util.concurrent.TimeUnit

/**
 * Rows of a prizes page: the user's prizes, placeholder rows and the loading row at the end.
 * The item type picks the holder in PrizeListAdapter (0 prize, 2 placeholder, anything else the
 * progress row).
 */
sealed class PrizeListItem : ProgressAdapter.ProgressItem {

    /** What a prize row hands back with a PrizeItemState when it is acted on. */
    interface Status

    override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? = null

    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean = this == other

    data class PrizeItem(
        val userPrizeId: String,
        val prizeShortName: String,
        val prizePhoto: String,
        val created: Long,
        val updated: Long,
        val claimedAt: Long?,
        val freebie: Boolean,
        val keyPrize: Boolean,
        val exchangeable: Boolean,
        val includableToCollection: Boolean,
        val collectionCompleted: Boolean,
        val machineImage: String?,
        val prizeSkillTier: Int,
        val page: PrizePage,
        val collectionId: String,
        /** True while the prize is selected for shipping. */
        val prizeState: Boolean,
        val isDynamicExchangeValue: Boolean,
        val availableTill: Long,
        val redeemValue: Int,
        val timestamp: Long
    ) : PrizeListItem(), Status {

        override val itemType: Int get() = TYPE_PRIZE

        val isFreebie: Boolean get() = freebie
        val isKeyPrize: Boolean get() = keyPrize
        val title: String get() = prizeShortName
        val imageUrl: String get() = prizePhoto
        val backgroundUrl: String? get() = machineImage
        val usesDynamicCoins: Boolean get() = isDynamicExchangeValue
        val coins: Int get() = redeemValue

        /** Selected for shipping: the claim button shows pressed. */
        val isPressed: Boolean get() = prizeState

        /** Only new and key prizes can still be claimed or exchanged from their row. */
        val isVisible: Boolean get() = page == PrizePage.NEW || page == PrizePage.KEY_PRIZE

        /** A prize that can be exchanged shows the exchange button; others show the basket link. */
        val isActionable: Boolean get() = exchangeable

        val expiresAt: Long get() = availableTill

        /** Length of the key prize's whole claim window, from when it was won to its expiry. */
        val timerMinutes: Int
            get() = TimeUnit.MILLISECONDS.toMinutes((availableTill - created).coerceAtLeast(0)).toInt()

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            other is PrizeItem && other.userPrizeId == userPrizeId
    }

    /** A placeholder row; each has its own key so two never compare equal. */
    data class PendingItem(val key: String) : PrizeListItem() {
        override val itemType: Int get() = TYPE_PENDING

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            other is PendingItem && other.key == key
    }

    /** The loading row at the end of a page while the next page loads. */
    object LoadingItem : PrizeListItem() {
        override val itemType: Int get() = TYPE_LOADING

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean = other === LoadingItem
    }

    companion object {
        const val TYPE_PRIZE = PrizeItemTypes.PRIZE
        const val TYPE_LOADING = PrizeItemTypes.LOADING
        const val TYPE_PENDING = PrizeItemTypes.PENDING
    }
}
