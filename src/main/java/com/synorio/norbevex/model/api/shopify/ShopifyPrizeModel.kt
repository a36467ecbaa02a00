/*
 * Pairs a variant id with a quantity; it is not Parcelable.
 */
package com.synorio.norbevex.model.api.shopify

data class ShopifyPrizeModel(
        val quantity: Int,
        val variantId: String
)
