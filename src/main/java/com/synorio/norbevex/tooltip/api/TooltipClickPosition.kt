/*
 * Holds a tap point's x and y plus a height and width that default to 0. All four are parcelled as
 * ints in the order x, y, height, width, and CREATOR passes them back to the constructor by
 * position, so both orders must stay aligned.
 */
package com.synorio.norbevex.tooltip.api

import android.os.Parcel
import android.os.Parcelable

data class TooltipClickPosition(
    val x: Int,
    val y: Int,
    val height: Int = 0,
    val width: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TooltipClickPosition> {
        override fun createFromParcel(parcel: Parcel): TooltipClickPosition {
            return TooltipClickPosition(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<TooltipClickPosition?> {
            return arrayOfNulls(size)
        }
    }
}
