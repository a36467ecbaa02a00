/*
 * Enum naming where a shipping store item comes from, with an integer code that ShippingStoreItem
 * matches against API data; it is parcelled by constant name, not by that code.
 */
package com.synorio.norbevex.util.dialogs.newvip

import android.os.Parcel
import android.os.Parcelable

enum class ShippingStoreItemSource(val value: Int) : Parcelable {

    VIP_DIALOG(0),
    SHIPPING_SCREEN(1);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ShippingStoreItemSource> {
        override fun createFromParcel(parcel: Parcel): ShippingStoreItemSource {
            // Throws for a name that is not one of these constants.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShippingStoreItemSource?> {
            return arrayOfNulls(size)
        }
    }
}
