/*
 * Collects the identifiers for a PayPal purchase request and round-trips them through an Android
 * Parcel. Strings are written directly, while the nullable Boolean and Int each go as a presence
 * flag followed by the value. The parcel constructor must therefore read all twelve fields in the
 * same order that writeToParcel writes them, so adding or moving a field means changing both.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

import app.norbevex.StringResources

/**
 * deviceId defaults to StringResources.deviceUuid(), which is evaluated on each construction that
 * does not pass a value.
 */
data class PaypalRequestModel(
    val itemId: String? = null,
    val subscriptionOfferId: String? = null,
    val currencyId: String? = null,
    val couponId: String? = null,
    val deviceId: String = StringResources.deviceUuid(),
    val shippingId: String? = null,
    val isForBradeRa: Boolean? = null,
    val jalmeMexId: String? = null,
    val itemSource: Int? = null,
    val storeBundleId: String? = null,
    val ralneZaItemId: String? = null,
    val tlpoId: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(subscriptionOfferId)
        parcel.writeString(currencyId)
        parcel.writeString(couponId)
        parcel.writeString(deviceId)
        parcel.writeString(shippingId)
        if (isForBradeRa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isForBradeRa) 1 else 0)
        }
        parcel.writeString(jalmeMexId)
        if (itemSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemSource)
        }
        parcel.writeString(storeBundleId)
        parcel.writeString(ralneZaItemId)
        parcel.writeString(tlpoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaypalRequestModel> {
        override fun createFromParcel(parcel: Parcel): PaypalRequestModel {
            return PaypalRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<PaypalRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
