/*
 * Parcelable set of shipping options offered for one prize id.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingRatesModel(val prizeId: String, val shippingRates: List<ShippingTypeModel>) :
    Parcelable
