/*
 * Parcelable choice of shipping method for one user prize, with the method defaulting to 0.
 */
package com.synorio.norbevex.api.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickedShippingMethodModel(
  val userPrizeId: String,
  val shippingMethod: Int = 0,
) : Parcelable
