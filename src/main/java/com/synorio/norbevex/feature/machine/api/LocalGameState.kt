/*
 * Pairs a session token with one of four integer state codes and parcels them token first, then
 * code.
 */
package com.synorio.norbevex.feature.machine.api

import android.os.Parcel
import android.os.Parcelable

data class LocalGameState(
    val sessionToken: String,
    @LocalGameStateMode val action: Int,
) : Parcelable {
    companion object {
        /**
         * These 0 to 3 codes are the values LocalGameStateMode allows for action; IntDef is only
         * checked by tooling, so createFromParcel accepts any int.
         */
        const val PAUSED_STATE = 0
        const val RESUMED_STATE = 1
        const val STARTED_STATE = 2
        const val FINISHED_STATE = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalGameState> {
            override fun createFromParcel(parcel: Parcel) = LocalGameState(
                sessionToken = parcel.readString()!!,
                action = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<LocalGameState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeInt(action)
    }
}
