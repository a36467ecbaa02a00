/*
 * Moves a request's item id, token, currency, coupon, device id, optional card holder, optional
 * card and optional item source through an Android Parcel. Each nullable nested model and the item
 * source is preceded by an int flag, 0 for absent and nonzero for present, so the writer and
 * createFromParcel must keep the same field order.
 */
package com.synorio.norbevex.saga.api.model.fenvivia

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelWriter
import device.DeviceInfo

/**
 * deviceId falls back to DeviceInfo.getDeviceId() only when a caller omits it, because
 * createFromParcel passes the parceled value.
 */
data class SagaCreditCardRequestModel(
        val itemId: String,
        val pfToken: String? = null,
        val currencyId: String? = null,
        val couponId: String? = null,
        val deviceId: String = DeviceInfo.getDeviceId(),
        val cardholder: SagaCardHolderModel? = null,
        val creditCard: SagaCreditCardModel? = null,
        val itemSource: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(pfToken)
        dest.writeString(currencyId)
        dest.writeString(couponId)
        dest.writeString(deviceId)
        // With flag 1, the holder's three strings follow inline and are read back by
        // SagaCardHolderModel.CREATOR.
        if (cardholder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardholder.writeToParcel(dest, flags)
        }

        if (creditCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creditCard.writeToParcel(dest, flags)
        }

        // The reader takes an int flag and, when it is nonzero, one more int as itemSource, so a
        // source of 3 must arrive as 1, then 3.
        if (itemSource == null) {
            dest.writeInt(0)
        } else ParcelWriter.writeFlagAndInt(dest, 1, itemSource)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SagaCreditCardRequestModel> = SagaCreditCardRequestModelCreator()
    }

    internal class SagaCreditCardRequestModelCreator : Parcelable.Creator<SagaCreditCardRequestModel> {
        /**
         * itemId and deviceId use !!, so a null in either slot throws.
         */
        override fun createFromParcel(source: Parcel): SagaCreditCardRequestModel =
                SagaCreditCardRequestModel(
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()!!,
                        if (source.readInt() == 0) null else SagaCardHolderModel.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else SagaCreditCardModel.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else source.readInt()
                )

        override fun newArray(size: Int): Array<SagaCreditCardRequestModel?> = arrayOfNulls(size)
    }
}
