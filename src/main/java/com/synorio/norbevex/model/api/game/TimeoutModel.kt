/*
 * Wraps one int timeout so it can go in a Parcel; writing and reading move only that int.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class TimeoutModel(val timeout: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeout)
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion compiles to a static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<TimeoutModel> {
        override fun createFromParcel(parcel: Parcel): TimeoutModel {
            return TimeoutModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<TimeoutModel?> {
            return arrayOfNulls(size)
        }
    }

}
