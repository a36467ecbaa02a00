package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import cq.b_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantGameCostApiModel(
    @b_2("cost")
    val costInCoins: Int
) : Parcelable
