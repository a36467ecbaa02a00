/*
 * Parcelable holder for a prize ID, a nullable category ID and an integer gameCurrency value.
 */
package com.synorio.norbevex.model.firebase.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeIdModel(
    val prizeId: String,
    val categoryId: String?,
    val gameCurrency: Int
) : Parcelable
