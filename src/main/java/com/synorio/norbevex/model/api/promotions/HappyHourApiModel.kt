/*
 * Parcelable discount record with category list and time bounds; a null categoryIds is allowed.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HappyHourApiModel(
    val discount: Int,
    val categoryIds: List<String>?,
    val startDate: Long,
    val availableTill: Long,
    val icon: String,
    val background: String
) : Parcelable
