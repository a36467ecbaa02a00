/*
 * Builds SubscriptionItemApiModel values with the api helper, then checks what
 * SubscriptionOfferModel and AppServices.toStoreItem derive from them. This covers the offer type
 * taken from the integer type, the formatted price and coins, and each field of the store item.
 * Each test builds its own models, with no Android runtime.
 */
package com.synorio.norbevex.subscription.api

import com.synorio.norbevex.api.subscription.SubscriptionItemApiModel
import com.synorio.norbevex.api.subscription.SubscriptionItemRewardsApiModel
import com.synorio.norbevex.api.subscription.SubscriptionItemStoreDetailsApiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import store.AppServices

/** How a subscription offer from the server becomes the offer the dialogs show and the store item the checkout buys. */
class SubscriptionOfferMappingTest {
    /**
     * The defaults give item sub1 at 9.99 USD with 1500 coins and store id subscription_sub1;
     * tests override only type, price or coins.
     */
    private fun api(type: Int, price: Float = 9.99f, coins: Int = 1500) =
        SubscriptionItemApiModel("sub1", SubscriptionItemRewardsApiModel(coins), SubscriptionItemStoreDetailsApiModel("subscription_sub1", price, "USD"), type)

    @Test
    fun typeZeroIsTheClubAndEveryOtherTypeTheOneWeekDelivery() {
        // Type 0 maps to SUBSCRIPTION, while types 1 and 7 both map to ONE_WEEK_DELIVERY.
        assertEquals(SubscriptionOfferType.SUBSCRIPTION, SubscriptionOfferModel(api(0)).type)
        assertEquals(SubscriptionOfferType.ONE_WEEK_DELIVERY, SubscriptionOfferModel(api(1)).type)
        assertEquals(SubscriptionOfferType.ONE_WEEK_DELIVERY, SubscriptionOfferModel(api(7)).type)
    }

    @Test
    fun priceAndCoinsAreShownWithTwoDecimalsAndGroupedThousands() {
        val offer = SubscriptionOfferModel(api(0, price = 5f, coins = 12500))
        // A whole price still gets two decimals, so 5f becomes 5.00, and coins are grouped by
        // thousands, so 12500 becomes 12,500.
        assertEquals("5.00", offer.formattedPrice)
        assertEquals("12,500", offer.coinsRewardFormatted)
    }

    @Test
    fun theCheckoutBuysTheOffersStoreItemForItsPriceAndCoinsUnderTheGivenSku() {
        val offer = SubscriptionOfferModel(api(1, price = 4.99f, coins = 200))
        val item = AppServices.toStoreItem(offer, "sku_week")
        // The store item's id comes from the store details, while subscriptionItemId keeps the
        // offer's own id.
        assertEquals("subscription_sub1", item.id)
        assertEquals("sub1", item.subscriptionItemId)
        assertEquals(4.99f, item.price, 0f)
        assertEquals(200, item.coins)
        // coins and coinsOriginal both equal the offer's 200 coins.
        assertEquals(200, item.coinsOriginal)
        assertEquals("sku_week", item.skuAndroid)
        assertEquals(SubscriptionOfferType.ONE_WEEK_DELIVERY, item.subscriptionOfferType)
        // A null sku gives an empty skuAndroid, not null.
        assertEquals("", AppServices.toStoreItem(offer, null).skuAndroid)
    }
}
