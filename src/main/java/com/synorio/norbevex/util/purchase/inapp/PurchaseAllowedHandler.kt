/*
 * Once a purchase is allowed, this starts the order by turning the store item and source captured
 * at construction into a CreateOrderAndStartPurchase event.
 */
package com.synorio.norbevex.util.purchase.inapp

import com.synorio.norbevex.model.api.store.AllowedModel
import com.synorio.norbevex.store_api.StoreItemApiModel

internal class PurchaseAllowedHandler(private val viewModel: PurchaseInvisibleOverlayViewModel, private val storeItem: StoreItemApiModel, private val source: String) : (AllowedModel) -> Unit {
    /**
     * The AllowedModel argument is never read.
     */
    override fun invoke(data: AllowedModel) {
        val event = InAppPurchaseEvent.CreateOrderAndStartPurchase(
                storeItem.id,
                storeItem.skuAndroid,
                storeItem.subscriptionOfferType,
                source
        )
        viewModel.handleEvent(event)
    }
}
