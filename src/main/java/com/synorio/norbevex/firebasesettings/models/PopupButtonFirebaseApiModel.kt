/*
 * Describes one popup button by a title map, an action string and an image string, all null until
 * assigned after the no-argument constructor. Parcelling writes one int marker, and the creator
 * consumes that int and returns a new instance with every field null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class PopupButtonFirebaseApiModel : Parcelable {
    var title: HashMap<String, String>? = null
    var action: String? = null
    var image: String? = null

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupButtonFirebaseApiModel?> =
            object : Parcelable.Creator<PopupButtonFirebaseApiModel?> {
                override fun createFromParcel(parcel: Parcel): PopupButtonFirebaseApiModel? {
                    // Must read exactly what writeToParcel writes, currently a single int.
                    parcel.readInt()
                    return PopupButtonFirebaseApiModel()
                }

                override fun newArray(i: Int): Array<PopupButtonFirebaseApiModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
