/*
 * Carries three Boolean flags through a Parcel. Each flag is stored as an Int, and all three are
 * read back in the order they were written.
 */
package com.synorio.norbevex.model.api.game.machine

import android.os.Parcel
import android.os.Parcelable

data class MachineFlagsModel(
    val vip: Boolean = false,
    val isComingSoon: Boolean = false,
    val isHidden: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0. The reader treats any nonzero Int as true, so the
        // three writes and reads must keep the order vip, isComingSoon, isHidden.
        parcel.writeInt(if (vip) 1 else 0)
        parcel.writeInt(if (isComingSoon) 1 else 0)
        parcel.writeInt(if (isHidden) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MachineFlagsModel> = object : Parcelable.Creator<MachineFlagsModel> {
            override fun createFromParcel(parcel: Parcel): MachineFlagsModel = MachineFlagsModel(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<MachineFlagsModel?> = arrayOfNulls(size)
        }
    }
}
