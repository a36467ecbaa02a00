/*
 * An error record of three strings, a source, an external source and details, that can be passed
 * through a Parcel. The three strings are written and read in that order.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcel
import android.os.Parcelable

import app.norbevex.StringResources

import com.synorio.norbevex.R

data class ErrorModel(
    val source: String = StringResources.getString(R.string.android),
    val externalSource: String,
    val details: String
) : Parcelable {
    /**
     * Each readString is forced non-null, so a parcel holding a null string here throws. The
     * default for source is not used on this path; the parcel's value replaces it.
     */
    constructor(parcel: Parcel) : this(
        source = parcel.readString()!!,
        externalSource = parcel.readString()!!,
        details = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(externalSource)
        parcel.writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorModel> {
        override fun createFromParcel(parcel: Parcel): ErrorModel {
            return ErrorModel(parcel)
        }

        override fun newArray(size: Int): Array<ErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
