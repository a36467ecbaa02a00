/*
 * Maps string keys to PopupFirebaseApiModel entries and records a last-synchronisation time, both
 * set after the no-argument constructor. Parcelling writes one int marker, and the creator reads
 * it and returns a new instance with a null map and a time of 0.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class PopupsFirebaseApiModel : Parcelable {
    var values: Map<String, PopupFirebaseApiModel>? = null
    /**
     * Defaults to 0 rather than null, unlike the same field in StringsFirebaseApiModel.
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
        val CREATOR: Parcelable.Creator<PopupsFirebaseApiModel?> =
            object : Parcelable.Creator<PopupsFirebaseApiModel?> {
                override fun createFromParcel(parcel: Parcel): PopupsFirebaseApiModel? {
                    parcel.readInt()
                    return PopupsFirebaseApiModel()
                }

                override fun newArray(i: Int): Array<PopupsFirebaseApiModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
