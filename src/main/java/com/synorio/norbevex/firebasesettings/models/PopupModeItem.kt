/*
 * Holds four nullable integers for a popup mode: queue, cost, isWin and currentTier. All start
 * null and are assigned after the no-argument constructor. Parcelling writes one int marker, which
 * createFromParcel reads back before returning a new instance with every field null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class PopupModeItem : Parcelable {
    var queue: Int? = null
    var cost: Int? = null
    var isWin: Int? = null

    var currentTier: Int? = null

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupModeItem?> =
            object : Parcelable.Creator<PopupModeItem?> {
                override fun createFromParcel(parcel: Parcel): PopupModeItem? {
                    // Reads the one int writeToParcel wrote, so both sides stay in step.
                    parcel.readInt()
                    return PopupModeItem()
                }

                override fun newArray(i: Int): Array<PopupModeItem?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
