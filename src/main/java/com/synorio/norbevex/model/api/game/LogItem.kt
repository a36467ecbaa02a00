/*
 * Holds one log entry (a time value, the acting user's id and name, an entity id and the text) and
 * carries it through a Parcel, with the Parcel constructor reading fields in the order
 * writeToParcel writes them.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class LogItem(
    val timestamp: Long = 0,
    val userId: String = "",
    val userName: String = "",
    val entityId: String = "",
    val log: String = ""
) : Parcelable {
    /**
     * The field order must mirror writeToParcel: one long, then four strings. A null string read
     * here throws, because of the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(entityId)
        parcel.writeString(log)
    }

    companion object CREATOR : Parcelable.Creator<LogItem> {
        override fun createFromParcel(parcel: Parcel): LogItem {
            return LogItem(parcel)
        }

        override fun newArray(size: Int): Array<LogItem?> {
            return arrayOfNulls(size)
        }
    }
}
