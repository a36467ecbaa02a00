/*
 * Holds a single session id string and parcels it as one string value.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class SessionIdModel(
    val sessionId: String
) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null string at this position;
     * writeToParcel only ever writes the non-null sessionId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionIdModel> {
            override fun createFromParcel(parcel: Parcel): SessionIdModel {
                return SessionIdModel(parcel)
            }

            override fun newArray(size: Int): Array<SessionIdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
