/*
 * Parcelable holder for two nullable Long timeouts. Only a marker int goes into the parcel, so
 * GameInactivityTimeoutsCreator always rebuilds it with both timeouts null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class GameInactivityTimeouts() : Parcelable {

    var inactivityPopupTimeout: Long? = null
    var quitQueueTimeout: Long? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the same constant 1 whatever the field values are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInactivityTimeouts> = GameInactivityTimeoutsCreator()
    }
}
