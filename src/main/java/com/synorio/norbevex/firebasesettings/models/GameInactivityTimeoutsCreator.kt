/*
 * Recreates GameInactivityTimeouts from a parcel and supplies null-filled arrays for
 * Parcelable.Creator.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class GameInactivityTimeoutsCreator : Parcelable.Creator<GameInactivityTimeouts> {
    override fun createFromParcel(parcel: Parcel): GameInactivityTimeouts {
        // Skips the marker int so that the read position matches what was written.
        parcel.readInt()
        return GameInactivityTimeouts()
    }

    override fun newArray(size: Int): Array<GameInactivityTimeouts?> {
        return arrayOfNulls(size)
    }
}
