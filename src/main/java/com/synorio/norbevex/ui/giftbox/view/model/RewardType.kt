/*
 * Lists the reward kinds and makes them Parcelable by writing each constant's name and reading it
 * back through valueOf, so the writer and reader must agree on constant names.
 */
package com.synorio.norbevex.ui.giftbox.view.model

import android.os.Parcel
import android.os.Parcelable

enum class RewardType: Parcelable {
    COINS,
    XP,
    TICKETS,
    FREE_SHIPPING_DAYS,
    KEYS,
    FREE_ROUND,
    SKIN,
    PRIZE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, so reordering the constants does not change what a parcel
        // holds.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RewardType> {
        override fun createFromParcel(parcel: Parcel): RewardType {
            // valueOf throws on an unknown name, and the !! throws on a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RewardType?> {
            return arrayOfNulls(size)
        }
    }
}
