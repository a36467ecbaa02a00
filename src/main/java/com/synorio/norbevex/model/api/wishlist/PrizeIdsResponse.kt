/*
 * Parcelable wrapper holding a list of prize id strings, passable through Bundles.
 */
package com.synorio.norbevex.model.api.wishlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeIdsResponse(
    val prizeIds: List<String>
) : Parcelable
