/*
 * Holds a personal offer's background image and store item id, and parcels them as two strings
 * that are read back in the same order.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class PersonalOfferApiModel(
    val backgroundImage: String,
    val storeItemId: String
) : Parcelable {

    /**
     * Both strings are required, so a null read from the parcel throws at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(storeItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalOfferApiModel> {
        override fun createFromParcel(parcel: Parcel): PersonalOfferApiModel {
            return PersonalOfferApiModel(parcel)
        }

        override fun newArray(size: Int): Array<PersonalOfferApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
