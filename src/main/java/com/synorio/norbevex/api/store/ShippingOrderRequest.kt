/*
 * Parcelable request that bundles the shipping picks for several prizes with a skip-shipping flag.
 */
package com.synorio.norbevex.api.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingOrderRequest(
  val items: List<PickedShippingMethodModel>,
  val skipShipping: Boolean,
) : Parcelable
