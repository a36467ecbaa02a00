/*
 * Carries a blocked flag and a favourite flag through a Parcel, writing each boolean as an int, 1
 * or 0, and reading them back in the same order.
 */
package com.synorio.norbevex.ui.lobby.model

import android.os.Parcel
import android.os.Parcelable

data class FavoriteStatus(
    val blocked: Boolean,
    val isFavourite: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (blocked) 1 else 0)
        dest.writeInt(if (isFavourite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteStatus> = FavoriteStatusCreator()
    }

    class FavoriteStatusCreator : Parcelable.Creator<FavoriteStatus> {
        override fun createFromParcel(parcel: Parcel): FavoriteStatus {
            // Reads blocked first, then isFavourite, matching writeToParcel; any non-zero int
            // counts as true.
            return FavoriteStatus(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FavoriteStatus?> {
            return arrayOfNulls(size)
        }
    }

}
