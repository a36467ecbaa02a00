package com.synorio.norbevex.saga.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The kind and amount of a saga level's milestone reward (written to parcels with its dialog). */
sealed class RewardPrizeType : Parcelable {
    @Parcelize
    data class Coins(val amount: Int) : RewardPrizeType()

    @Parcelize
    data class Hearts(val amount: Int) : RewardPrizeType()

    @Parcelize
    data class Tickets(val amount: Int) : RewardPrizeType()
}
