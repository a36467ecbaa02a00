/*
 * Turns the store repository's pending subscription offer into a store item and navigates to it,
 * tagged as a one-week delivery offer. The offer's storeItemId is used to find a matching store
 * item for its Android SKU, and the offer and that SKU go to AppServices.toStoreItem. If no offer
 * is pending, the action does nothing.
 */
package com.synorio.norbevex.ui.main

import store.AppServices
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.google.android.play.core.assetpacks.a1_2
import app.calls.StoreRepository

class PurchaseFreeShippingClickedAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        val storeRepository: StoreRepository = receiver
            .viewModel
            .storeRepository

        val subscriptionOffer: SubscriptionOfferModel? = storeRepository
            .pendingOffer

        // A missing store item or a null SKU becomes an empty string, so the conversion still
        // runs.
        val pendingOffer: StoreItemApiModel? = subscriptionOffer?.let { model: SubscriptionOfferModel ->

            val skuId: String = storeRepository
                .findStoreItemById(model.storeItemId)
                ?.skuAndroid
                .orEmpty()

            AppServices.toStoreItem(
                model,
                skuId,
            )
        }

        // Navigation happens only when a pending offer produced a store item.
        pendingOffer?.let { storeItem: StoreItemApiModel ->

            // the trailing int marks which arguments keep their defaults
            val direction = a1_2.V0(
                storeItem, null, null, null, false, null, null, null,
                ItemSource.ONE_WEEK_DELIVERY_OFFER, false, 0, null, true, 15358,
            )
            receiver
                .navController
                .navigate(direction)
        }
    }
}
