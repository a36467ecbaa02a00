/*
 * Parcelable wrapper carrying one prize id, so it can pass through Android Bundles.
 */
package com.synorio.norbevex.model.api.wishlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeIdRequest(
    val prizeId: String
) : Parcelable
