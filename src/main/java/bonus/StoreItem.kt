/*
 * Models the rows of the store list as one sealed type, so a renderer can branch over every row
 * kind. The subscription and bundle rows wrap API models and read their values through getters
 * that recompute on each access, with prices passed through formatDecimal. NewItem instead holds
 * plain values, and Header and Coupon carry no data.
 */
package bonus

import com.synorio.norbevex.model.api.store.StoreBundleApiModel
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.ui.store.fragment.adapter.BundleReward
import com.synorio.norbevex.ui.store.fragment.adapter.BundleRewardType
import com.synorio.norbevex.ui.store.fragment.adapter.RenderPriority
import common.util.formatDecimal

/**
 * Rows of the store list, in the order StoreFragmentViewModel.buildStoreItems adds them.
 */
sealed class StoreItem {

    object Header : StoreItem()

    data class SubscriptionItem(val offer: SubscriptionOfferModel) : StoreItem() {
        val coins: Int get() = offer.rewardCoins
        val currency: String get() = offer.currency
        val price: String get() = formatDecimal(offer.price)
    }

    /**
     * A bundle row: the bundle's own data plus the store item it is bought through.
     */
    data class BundleItem(val bundle: StoreBundleApiModel, val storeItem: StoreItemApiModel) : StoreItem() {
        val storeItemId: String get() = bundle.storeItemId
        val bundleItemId: String get() = bundle.id
        val imageUrl: String? get() = bundle.background
        /**
         * Currency and price come from the paired store item, while the ids and art come from the
         * bundle itself.
         */
        val currency: String get() = storeItem.currency
        val price: String get() = formatDecimal(storeItem.price)
        val coinAmount: Int? get() = bundle.reward.coins
        val originalCoinAmount: Int? get() = bundle.wasCoins
        val discountPercent: Int? get() = bundle.salePercentage

        /**
         * One entry per reward the bundle grants besides coins.
         */
        val rewards: List<BundleReward>
            get() {
                // Builds a fresh list on every read, in a fixed order (tickets, free rounds, free
                // shipping days, keys) with falling render priority. Each null reward kind is
                // skipped, so a bundle with tickets = 3 and all else null gives one TICKETS entry
                // with value 3, and a coins-only bundle gives an empty list.
                val reward = bundle.reward
                val list = mutableListOf<BundleReward>()
                reward.tickets?.let { list.add(BundleReward(RenderPriority.HIGH, BundleRewardType.TICKETS, it)) }
                reward.personalFreeRounds?.let { list.add(BundleReward(RenderPriority.MEDIUM, BundleRewardType.FREE_ROUND, it)) }
                reward.freeShippingDays?.let { list.add(BundleReward(RenderPriority.LOW, BundleRewardType.FREE_SHIPPING_DAYS, it)) }
                reward.keys?.let { list.add(BundleReward(RenderPriority.VERY_LOW, BundleRewardType.KEYS, it)) }
                return list
            }
    }

    data class NewItem(
        val id: String,
        val coins: Int,
        val coinsOriginal: Int,
        val currencySign: String,
        val price: Float,
        val background: Int,
        val backgroundImage: String?,
        val specialOfferType: Int,
        val onSale: Boolean
    ) : StoreItem() {
        /**
         * Aliases of the constructor fields under the names the bundle row also uses.
         */
        val storeItemId: String get() = id
        val originalCoins: Int get() = coinsOriginal
        val currency: String get() = currencySign
        val imageUrl: String? get() = backgroundImage
    }

    /** The coupon entry row at the end of the list. */
    object Coupon : StoreItem()
}
