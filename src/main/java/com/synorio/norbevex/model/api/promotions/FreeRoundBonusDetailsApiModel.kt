package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import time.TimeFormatter

/**
 * The JSON key "type" fills bradeRaPurchaseFromType. Every field but availableTill has a
 * default, so availableTill alone must be passed when constructing in code.
 */
@Parcelize
data class FreeRoundBonusDetailsApiModel(
    val image: String = "",
    val availableRounds: Int = 0,
    val availableFrom: Long? = null,
    val availableTill: Long,
    val isPaid: Boolean? = null,
    val maxReward: Int? = null,
    val minReward: Int? = null,
    val storeItemIdLowPrice: String? = null,
    @SerializedName("type")
    val bradeRaPurchaseFromType: Int? = null,
    val playOnStoreItemId: String? = null
) : Parcelable {
    // Rounds only count while the current time is inside the availability window.
    fun getFreeRoundsCount() =
        if (availableFrom != null && availableFrom > TimeFormatter.currentTime() || availableTill < TimeFormatter.currentTime())
            /**
             * Operator precedence makes this (availableFrom set and in the future) or
             * (availableTill already passed). A null availableFrom means no start bound, and
             * expiry is checked either way.
             */
            0
        else
            availableRounds
}
