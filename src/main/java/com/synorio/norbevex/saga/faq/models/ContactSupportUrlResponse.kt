/*
 * Makes a single URL string Parcelable. writeToParcel writes url, and CREATOR reads that one
 * string back in the same order.
 */
package com.synorio.norbevex.saga.faq.models

import android.os.Parcel
import android.os.Parcelable

data class ContactSupportUrlResponse(val url: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactSupportUrlResponse> {
            // The !! throws if the parcel holds null here; writeToParcel writes a non-null url, so
            // that matching pair always round-trips.
            override fun createFromParcel(parcel: Parcel) = ContactSupportUrlResponse(parcel.readString()!!)

            override fun newArray(size: Int): Array<ContactSupportUrlResponse?> = arrayOfNulls(size)
        }
    }
}
