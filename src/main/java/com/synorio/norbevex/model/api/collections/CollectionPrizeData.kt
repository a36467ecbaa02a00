/*
 * Parcelable pair of a prize id and an image string, used as the element type of CollectionModel's
 * two prize lists.
 */
package com.synorio.norbevex.model.api.collections

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionPrizeData(
    val prizeId: String,
    val image: String
) : Parcelable
