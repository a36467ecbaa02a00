/*
 * Wraps a single promotion id so it can pass through Android parcels, where it is stored as one
 * string.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class JalmeMexIdApiRequest(
    val jalmeMexId: String
) : Parcelable {

    /**
     * A null id in the parcel throws here, since jalmeMexId is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, so the parcel constructor reads exactly one string back.
        parcel.writeString(jalmeMexId)
    }

    /**
     * Zero says the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JalmeMexIdApiRequest> {
        override fun createFromParcel(parcel: Parcel): JalmeMexIdApiRequest {
            return JalmeMexIdApiRequest(parcel)
        }

        override fun newArray(size: Int): Array<JalmeMexIdApiRequest?> {
            return arrayOfNulls(size)
        }
    }
}
