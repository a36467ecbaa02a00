package store

import analytics.StoreAnalytics
import app.analytics2.StoreItemAnalytics
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

/**
 * Store item helpers for the purchase launchers.
 */
object AppServices {

    /**
     * The store item through which a subscription offer is bought: the offer's store item, price
     * and welcome coins, with the offer's id and type and the Play SKU to buy.
     */
    fun toStoreItem(offer: SubscriptionOfferModel, skuAndroid: String?): StoreItemApiModel =
        StoreItemApiModel(
            id = offer.storeItemId,
            currency = offer.currency,
            price = offer.price,
            coins = offer.rewardCoins,
            coinsOriginal = offer.rewardCoins,
            skuAndroid = skuAndroid.orEmpty(),
            subscriptionItemId = offer.subscriptionOfferId,
            subscriptionOfferType = offer.type
        )

    /** The item as the purchase analytics events report it. */
    fun buildItemParams(item: StoreItemApiModel): StoreItemAnalytics = StoreAnalytics.toAnalytics(item)
}
