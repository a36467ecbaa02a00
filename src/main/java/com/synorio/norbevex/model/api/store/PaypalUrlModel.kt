/*
 * Wraps a single URL string so it can be passed through an Android Parcel.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class PaypalUrlModel(
    val url: String,
) : Parcelable {
    /**
     * url is non-null, so writeToParcel always stores a string and the !! holds for parcels made
     * by this class.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaypalUrlModel> {
        override fun createFromParcel(parcel: Parcel): PaypalUrlModel {
            return PaypalUrlModel(parcel)
        }

        override fun newArray(size: Int): Array<PaypalUrlModel?> {
            return arrayOfNulls(size)
        }
    }
}
