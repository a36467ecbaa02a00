/*
 * Parcelable saga status for a user: hearts, the game cost gathered toward a new heart, and an
 * availableTill deadline in milliseconds.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SagaUserStatusModel(
    val heartsQuantity: Int = 0,
    val gameCostSumToGetNewHeart: Int = Int.MAX_VALUE,
    val gameCostCurrentSum: Int = 0,
    val availableTill: Long = 0L,
    val campaignId: String = "",
    val isForFreeUser: Boolean = false,
) :
    Parcelable
