/*
 * Holds a PayPal purchase request: an item, an optional currency and coupon, a device id and an
 * optional item source. It flattens the request to a Parcel and rebuilds it from one.
 * writeToParcel and the private Parcel constructor must keep the same field order, because the
 * reader takes values by position.
 */
package com.synorio.norbevex.saga.api.model.fenvivia

import android.os.Parcel
import android.os.Parcelable
import device.DeviceInfo

data class SagaPaypalRequestModel(
        val itemId: String,
        val currencyId: String? = null,
        val couponId: String? = null,
        val deviceId: String = DeviceInfo.getDeviceId(),
        val itemSource: Int?
) : Parcelable  {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SagaPaypalRequestModel> {
        override fun createFromParcel(parcel: Parcel): SagaPaypalRequestModel {
            return SagaPaypalRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<SagaPaypalRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the four strings in write order; a parcel holding null where itemId or deviceId
     * belongs makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt().let { if (it != 0) parcel.readInt() else null }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
        out.writeString(currencyId)
        out.writeString(couponId)
        out.writeString(deviceId)
        // A presence flag is written first; the value follows only when it is set.
        itemSource.apply {
            if (this == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
