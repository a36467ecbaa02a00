/*
 * Wraps a single coin count in a Parcelable data class.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GetFreeRoundCompensationResponse(
    val coins: Int
) : Parcelable
