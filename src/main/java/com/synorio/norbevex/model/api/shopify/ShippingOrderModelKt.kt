@file:JvmName("ShippingOrderModelKt")

package com.synorio.norbevex.model.api.shopify

/**
 * Values compared against ShippingOrderModel.state.
 */
const val PAID_SHIPPING = 0

const val FREE_SHIPPING = 1
