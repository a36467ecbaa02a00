/*
 * Lists the two offer kinds, each with a string code. An entry is parcelled as its name, and
 * CREATOR turns that name back into the entry.
 */
package com.synorio.norbevex.subscription.api

import android.os.Parcel
import android.os.Parcelable

enum class SubscriptionOfferType(val value: String) : Parcelable {
    SUBSCRIPTION("0"),
    ONE_WEEK_DELIVERY("1");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionOfferType> {
        override fun createFromParcel(parcel: Parcel): SubscriptionOfferType {
            // Throws if the string is null or is not an entry name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubscriptionOfferType?> {
            return arrayOfNulls(size)
        }
    }
}
