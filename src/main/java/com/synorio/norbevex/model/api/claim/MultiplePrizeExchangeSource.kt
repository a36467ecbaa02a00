/*
 * Lists where a multiple-prize exchange starts, with each constant carrying a snake-case string.
 * Each constant parcels itself by its constant name.
 */
package com.synorio.norbevex.model.api.claim

import android.os.Parcel
import android.os.Parcelable

enum class MultiplePrizeExchangeSource(val stringValue: String): Parcelable {
    MY_NEW_PRIZES("my_new_prizes_screen"),
    OUT_OF_COINS_POPUP("out_of_coins_popup"),
    SHIPPING_SCREEN("shipping_screen");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name rather than stringValue so createFromParcel can use valueOf, which
        // throws IllegalArgumentException for a name matching no constant.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiplePrizeExchangeSource> {
        override fun createFromParcel(parcel: Parcel): MultiplePrizeExchangeSource {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MultiplePrizeExchangeSource?> {
            return arrayOfNulls(size)
        }
    }
}
