/*
 * Holds the session id and token from starting a game session and passes them through a Parcel as
 * two strings, read back in write order.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class StartGameSessionResultModel(val sessionId: String,
                               val sessionToken: String):
        Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(sessionToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartGameSessionResultModel> {
        override fun createFromParcel(parcel: Parcel): StartGameSessionResultModel {
            // Both fields are non-null, so parcels written by writeToParcel always satisfy these
            // !! checks.
            return StartGameSessionResultModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StartGameSessionResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
