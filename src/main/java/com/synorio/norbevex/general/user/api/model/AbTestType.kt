/*
 * Lists two A/B test kinds, each with an integer value, and makes them parcelable by writing and
 * reading the constant's name.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

enum class AbTestType(val value: Int): Parcelable {
    GOLDEN_ROUND(15),
    KEY_PRIZE_CLAIM(19);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name goes into the parcel, not value, and createFromParcel rebuilds
        // it with valueOf, which throws if the name matches no constant.
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<AbTestType> {
        override fun createFromParcel(parcel: Parcel): AbTestType {
            return AbTestType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AbTestType?> {
            return arrayOfNulls(size)
        }

    }
}
