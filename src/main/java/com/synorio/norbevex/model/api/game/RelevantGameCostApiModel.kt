/*
 * Parcelable Gson model; the JSON key cost fills costInCoins through the SerializedName annotation
 * imported as b_2.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantGameCostApiModel(
    @b_2("cost")
    val costInCoins: Int
) : Parcelable
