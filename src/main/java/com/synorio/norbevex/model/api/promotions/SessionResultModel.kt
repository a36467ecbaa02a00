/*
 * Carries a game session's outcome and optional coin values. The redeem amount is only exposed
 * when the exchange value is dynamic.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionResultModel(
    val id: String,
    val result: GameResult,
    val freeRoundCoinsReward: Int? = null,
    val isDynamicExchangeValue: Boolean? = null,
    val coinsRedeemValue: Int? = null
) : Parcelable {
    @Parcelize
    enum class GameResult(val value: Int) : Parcelable {
        /**
         * Gson reads and writes these constants under the names "0" and "1" instead of their
         * constant names.
         */
        @SerializedName("0") WON(0),
        @SerializedName("1") FAILED(1),
    }
    /**
     * A false or null flag gives null. For example, a null flag with coinsRedeemValue = 30 still
     * returns null.
     */
    fun getDynamicCoinsRedeem(): Int? = if (isDynamicExchangeValue == true) coinsRedeemValue else null
}
