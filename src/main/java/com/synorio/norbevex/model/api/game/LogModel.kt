/*
 * Holds one page of log entries with its offset, count and total, and carries it through a Parcel.
 * The list is written as its size followed by each LogItem's own fields.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class LogModel(
    val offset: Int = 0,
    val count: Int = 0,
    val total: Int = 0,
    val items: List<LogItem>,
) : Parcelable {
    /**
     * The reader takes the size, then calls LogItem.CREATOR that many times. For example, a size
     * of 2 means two calls, each consuming one long and four strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { LogItem.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offset)
        parcel.writeInt(count)
        parcel.writeInt(total)
        // Size followed by the items themselves, without per-item null markers
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LogModel> {
        override fun createFromParcel(parcel: Parcel): LogModel {
            return LogModel(parcel)
        }

        override fun newArray(size: Int): Array<LogModel?> {
            return arrayOfNulls(size)
        }
    }
}
