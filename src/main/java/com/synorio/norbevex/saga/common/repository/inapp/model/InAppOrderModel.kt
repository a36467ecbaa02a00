/*
 * Packs an in-app order request into an Android Parcel and rebuilds it field by field, in one
 * fixed order shared by writeToParcel and CREATOR.createFromParcel. Strings are written as they
 * are. Nullable Int and Boolean fields are written as a presence int, followed by the value only
 * when it is present, so the reader and the writer must change together.
 */
package com.synorio.norbevex.saga.common.repository.inapp.model

import android.os.Parcel
import android.os.Parcelable
import device.DeviceInfo

data class InAppOrderModel(
    val itemId: String,
    val subscriptionOfferId: String?,
    val currencyId: String? = null,
    val priceMicros: String,
    val couponId: String? = null,
    val deviceId: String = DeviceInfo.getDeviceId(),
    val itemSource: Int?,
    val isForBradeRa: Boolean? = null,
    val jalmeMexId: String? = null,
    val storeBundleId: String? = null,
    val ralneZaItemId: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(subscriptionOfferId)
        parcel.writeString(currencyId)
        parcel.writeString(priceMicros)
        parcel.writeString(couponId)
        parcel.writeString(deviceId)
        // A 0 marker means null, and nothing else follows it; otherwise marker 1 is followed by
        // the value. For example, itemSource 5 writes 1 then 5, while a null itemSource writes
        // just 0.
        if (itemSource == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(itemSource)
        }
        if (isForBradeRa == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isForBradeRa) 1 else 0)
        }
        parcel.writeString(jalmeMexId)
        parcel.writeString(storeBundleId)
        parcel.writeString(ralneZaItemId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InAppOrderModel> =
            object : Parcelable.Creator<InAppOrderModel> {
                // Reads in write order. itemId, priceMicros and deviceId are asserted non-null, so
                // a parcel holding null in those places throws a NullPointerException.
                override fun createFromParcel(parcel: Parcel) =
                    InAppOrderModel(
                        itemId = parcel.readString()!!,
                        subscriptionOfferId = parcel.readString(),
                        currencyId = parcel.readString(),
                        priceMicros = parcel.readString()!!,
                        couponId = parcel.readString(),
                        deviceId = parcel.readString()!!,
                        itemSource = if (parcel.readInt() == 0) null else parcel.readInt(),
                        isForBradeRa =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // Any nonzero value after the presence marker reads as true,
                                // matching the 1 or 0 written above.
                                parcel.readInt() != 0
                            },
                        jalmeMexId = parcel.readString(),
                        storeBundleId = parcel.readString(),
                        ralneZaItemId = parcel.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<InAppOrderModel?>(size)
            }
    }
}
