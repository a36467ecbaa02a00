/*
 * Pairs a type string with an image string and writes both into a Parcel, type first.
 */
package com.synorio.norbevex.model.api

import android.os.Parcel
import android.os.Parcelable

data class MechanismTypeModel(
    val type: String,
    val image: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<MechanismTypeModel> {
        /**
         * Both strings are read back in write order; the !! makes a null read throw instead of
         * building a model with a null field.
         */
        override fun createFromParcel(parcel: Parcel) = MechanismTypeModel(
            type = parcel.readString()!!,
            image = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MechanismTypeModel?> =
            arrayOfNulls(size)
    }
}
