/*
 * Carries a game session id and an optional machine cost across a Parcel, with the fields written
 * and read in the same fixed order.
 */
package com.synorio.norbevex.ui.demo.model

import android.os.Parcel
import android.os.Parcelable

data class GameSessionInfo(
    val gameSessionId: String?,
    val machineCost: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameSessionInfo> {
        override fun createFromParcel(parcel: Parcel): GameSessionInfo {
            return GameSessionInfo(
                parcel.readString(),
                // A zero marker means the cost was not written
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameSessionInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameSessionId)
        // A presence marker goes first because Parcel has no nullable int, e.g. a cost of 5 writes
        // 1 then 5, while null writes only 0.
        if (machineCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(machineCost)
        }
    }
}
