@file:JvmName("ExpediteShippingOrderModelKt")

package com.synorio.norbevex.model.api.shopify

/**
 * Values for ExpediteShippingOrderModel.state: 1 means free shipping, 0 means paid.
 */
const val FREE_SHIPPING = 1
const val PAID_SHIPPING = 0
