/*
 * Names two subscription offer kinds, each with a string code in value; parceling writes and reads
 * the constant name, so that code never enters the parcel.
 */
package com.synorio.norbevex.saga.store.models

import android.os.Parcel
import android.os.Parcelable

enum class SubscriptionOfferType(val value: String) : Parcelable {
    SUBSCRIPTION("0"),
    ONE_WEEK_DELIVERY("1");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionOfferType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SubscriptionOfferType?> = arrayOfNulls(size)
        }
    }
}
