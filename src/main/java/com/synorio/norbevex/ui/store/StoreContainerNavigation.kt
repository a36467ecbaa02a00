package com.synorio.norbevex.ui.store

import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel

/**
 * Where the store container goes next; sent by StoreContainerViewModel, handled by
 * StoreContainerFragment.handleStoreContainerNavigation.
 */
sealed class StoreContainerNavigation {
    /** Starts the purchase of a store item (the invisible purchase overlay). */
    data class OpenPurchase(
        val storeItem: StoreItemApiModel,
        val coupon: String?,
        val source: ItemSource?,
        val storeBundleId: String? = null
    ) : StoreContainerNavigation()

    /** Opens the won prizes. */
    object OpenPrizes : StoreContainerNavigation()

    /** Closes the store. */
    object Close : StoreContainerNavigation()
}
