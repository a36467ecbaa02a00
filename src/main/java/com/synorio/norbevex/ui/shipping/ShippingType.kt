/*
 * Enum of shipping types, each carrying an integer code, made Parcelable by writing the constant's
 * name and reading it back with valueOf.
 */
package com.synorio.norbevex.ui.shipping

import android.os.Parcel
import android.os.Parcelable

enum class ShippingType(val value: Int) : Parcelable {
    UNSPECIFIED(-1),
    NONE(0),
    ONE_TIME_FREE_SHIPPING(1),
    LIFE_TIME_FREE_SHIPPING(2);

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ShippingType> {
        override fun createFromParcel(parcel: Parcel): ShippingType {
            // A name this enum does not define makes valueOf throw IllegalArgumentException, and a
            // null string fails on the !! with a NullPointerException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShippingType?> {
            return arrayOfNulls(size)
        }
    }
}
