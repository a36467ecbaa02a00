/*
 * Describes one emoji entry by an id, an image URL for the inactive and the active state, and a
 * position, all nullable and assigned after construction. Parcelling writes a single int marker,
 * and createFromParcel reads it and returns a new instance with every field null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class EmojiFirebaseApiModel : Parcelable {
    var id: String? = null
    var imageUrlInactive: String? = null
    var imageUrlActive: String? = null
    var pos: Int? = null

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiFirebaseApiModel?> =
            object : Parcelable.Creator<EmojiFirebaseApiModel?> {
                override fun createFromParcel(parcel: Parcel): EmojiFirebaseApiModel? {
                    // Reads back the one int writeToParcel wrote, keeping the parcel position
                    // matched.
                    parcel.readInt()
                    return EmojiFirebaseApiModel()
                }

                override fun newArray(i: Int): Array<EmojiFirebaseApiModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
