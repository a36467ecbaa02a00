@file:JvmName("ShippingOrderModelKt")

package com.synorio.norbevex.model.api.shopify

/**
 * Values compared against ShippingOrderModel.state and ExpediteShippingOrderModel.state: 1 means
 * free shipping, 0 means paid.
 */
const val PAID_SHIPPING = 0

const val FREE_SHIPPING = 1
