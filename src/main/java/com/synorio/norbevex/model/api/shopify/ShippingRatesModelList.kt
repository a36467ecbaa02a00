/*
 * Parcelable wrapper for shipping option sets, one per prize.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingRatesModelList(val items: List<ShippingRatesModel>) :
    Parcelable
