/*
 * An enum that can be passed through a Parcel by writing the constant's name.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

enum class SubscriptionOfferFlowType(val type: Int) : Parcelable {
    COMMON(0),
    DEMO_MODE_USER(1);
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is written, not type, so renaming a constant makes valueOf throw on a parcel
        // written under the old name.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionOfferFlowType> {
        override fun createFromParcel(parcel: Parcel): SubscriptionOfferFlowType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubscriptionOfferFlowType?> {
            return arrayOfNulls(size)
        }
    }
}
