/*
 * Wraps a single stage number for a reward request and parcels it as one int. The companion named
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable

data class IxnoDorRewardRequestBody(
    val stage: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IxnoDorRewardRequestBody> {
        override fun createFromParcel(parcel: Parcel): IxnoDorRewardRequestBody = IxnoDorRewardRequestBody(parcel)
        override fun newArray(size: Int): Array<IxnoDorRewardRequestBody?> = arrayOfNulls(size)
    }
}
