/*
 * Holds a store item's id, price and currency as a Parcelable value.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class JalmeMexItemStoreApiModel(
    val id: String,
    val price: Float,
    val currency: String,
) : Parcelable
