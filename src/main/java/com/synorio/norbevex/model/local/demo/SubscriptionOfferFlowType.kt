/*
 * Lists the subscription offer flows with integer codes, and parcels each one by its constant name
 * rather than its code.
 */
package com.synorio.norbevex.model.local.demo

import android.os.Parcel
import android.os.Parcelable

enum class SubscriptionOfferFlowType(val type: Int) : Parcelable {
    COMMON(0),
    DEMO_MODE_USER(1);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionOfferFlowType> {
        /**
         * valueOf throws on a name that no constant has.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<SubscriptionOfferFlowType>(size)
    }
}
