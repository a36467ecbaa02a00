/*
 * Parcelable saga status for a user; by default it holds zero hearts, an empty campaign id and a
 * new-heart cost threshold of Int.MAX_VALUE.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SagaUserStatusApiModel(
    val startDate: Long? = 0,
    val availableTill: Long = 0,
    val heartsQuantity: Int = 0,
    val gameCostSumToGetNewHeart: Int = Int.MAX_VALUE,
    val gameCostCurrentSum: Int = 0,
    val campaignId: String = "",
    val isForFreeUser: Boolean = false
) : Parcelable
