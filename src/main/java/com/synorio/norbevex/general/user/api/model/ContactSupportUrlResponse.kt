/*
 * Holds a contact-support URL and carries it across a Parcel as a single string.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class ContactSupportUrlResponse(val url: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ContactSupportUrlResponse> {
        override fun createFromParcel(parcel: Parcel): ContactSupportUrlResponse {
            // Reads back the one string that writeToParcel wrote; the !! throws if a null was
            // stored there.
            return ContactSupportUrlResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactSupportUrlResponse?> {
            return arrayOfNulls(size)
        }

    }

}
