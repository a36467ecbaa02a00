/*
 * Holds a coin sum and a prize count, parcelled as two ints in declaration order, and decides
 * whether a prize exchange is allowed.
 */
package com.synorio.norbevex.model.api.claim

import android.os.Parcel
import android.os.Parcelable

data class ExchangeablePrizesInfoApiModel(
    val redeemCoinsSum: Int,
    val totalPrizes: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * True only when at least one prize exists and the coins cover the cost. With sum 50, prizes 2
     * and cost 50 it returns true, but prizes 0 gives false whatever the coins.
     */
    fun isUserEligibleToExchangePrize(gameCost: Int): Boolean {
        return totalPrizes > 0 && redeemCoinsSum >= gameCost
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(redeemCoinsSum)
        parcel.writeInt(totalPrizes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangeablePrizesInfoApiModel> {
        override fun createFromParcel(parcel: Parcel): ExchangeablePrizesInfoApiModel {
            return ExchangeablePrizesInfoApiModel(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeablePrizesInfoApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
