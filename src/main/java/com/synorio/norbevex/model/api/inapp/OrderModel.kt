/*
 * Describes an item order: itemId and priceMicros are required, and most other fields default to
 * null.
 */
package com.synorio.norbevex.model.api.inapp

import com.synorio.norbevex.store_api.ItemSource
import device.DeviceInfo as DeviceUtils

/**
 * deviceId defaults to DeviceUtils.deviceUuid(), which is called again each time a construction
 * omits it.
 */
data class OrderModel(
    val itemId: String,
    val currencyId: String? = null,
    val priceMicros: String,
    val couponId: String? = null,
    val deviceId: String = DeviceUtils.deviceUuid(),
    val isForBradeRa: Boolean? = null,
    val jalmeMexId: String? = null,
    val itemSource: ItemSource? = null,
    val storeBundleId: String? = null,
    val shippingStoreItemId: String? = null,
)
