/*
 * Holds a promotion's start time, end time and icon, each of which may be null.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class JalmeMexStatusApiModel(
    val startDate: Long?,
    val availableTill: Long?,
    val icon: String?
) : Parcelable
