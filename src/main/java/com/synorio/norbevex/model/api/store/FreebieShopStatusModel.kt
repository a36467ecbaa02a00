/*
 * Holds a shop status code and an optional end time, and copies both into an Android Parcel and
 * back; the parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class FreebieShopStatusModel(
    val status: Int = 0,
    val dateTill: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        if (dateTill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateTill)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreebieShopStatusModel> {
        override fun createFromParcel(parcel: Parcel): FreebieShopStatusModel {
            return FreebieShopStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<FreebieShopStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
