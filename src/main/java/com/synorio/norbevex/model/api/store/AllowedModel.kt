/*
 * Carries one allowed flag, defaulting to true, and parcels it as an int.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class AllowedModel(
        val allowed: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean goes out as 1 or 0; the reader treats any nonzero int as true, so only 0
        // reads back as false.
        out.writeInt(if (allowed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllowedModel> {
            override fun createFromParcel(parcel: Parcel) =
                    AllowedModel(
                            allowed = parcel.readInt() != 0
                    )

            override fun newArray(size: Int): Array<AllowedModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
