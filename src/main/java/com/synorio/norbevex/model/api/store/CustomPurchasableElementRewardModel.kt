/*
 * Holds the coin reward of a custom purchasable element and lets Android pass it between
 * components as a Parcel holding one int.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class CustomPurchasableElementRewardModel(
    val coins: Int
) : Parcelable {
    /**
     * Reads the single int written by writeToParcel, so the read order matches the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coins)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<CustomPurchasableElementRewardModel> {
        override fun createFromParcel(parcel: Parcel): CustomPurchasableElementRewardModel {
            return CustomPurchasableElementRewardModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomPurchasableElementRewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
