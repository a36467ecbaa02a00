/*
 * Carries an optional prize-id string and an exchange source across Android parcels. Both fields
 * are written and read back in the same order through the constructor and CREATOR.
 */
package com.synorio.norbevex.model.api.claim

import android.os.Parcel
import android.os.Parcelable

data class ExchangeFewPrizesRequestModel(
    val userPrizeIds: String?,
    val exchangeSource: String
) : Parcelable {
    /**
     * The read order must match writeToParcel, and the !! throws if the second string read back is
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userPrizeIds)
        parcel.writeString(exchangeSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangeFewPrizesRequestModel> {
        override fun createFromParcel(parcel: Parcel): ExchangeFewPrizesRequestModel {
            return ExchangeFewPrizesRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeFewPrizesRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
