/*
 * Holds a string-to-string map of values and a last-synchronisation time, both set through mutable
 * properties after the no-argument constructor. Parcelling writes one int marker, and the creator
 * reads that int back and returns a new instance whose fields hold their defaults.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class AssetsFirebaseApiModel : Parcelable {
    var values: Map<String, String>? = null
    /**
     * Starts at 0, not null, so readers see 0 until a value is assigned.
     */
    var lastSynchronisation: Long? = 0

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetsFirebaseApiModel?> =
            object : Parcelable.Creator<AssetsFirebaseApiModel?> {
                override fun createFromParcel(parcel: Parcel): AssetsFirebaseApiModel? {
                    // Consumes the one int written by writeToParcel so reads stay aligned with
                    // writes; change both together.
                    parcel.readInt()
                    return AssetsFirebaseApiModel()
                }

                override fun newArray(i: Int): Array<AssetsFirebaseApiModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
