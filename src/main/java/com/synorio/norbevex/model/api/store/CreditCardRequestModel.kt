/*
 * Carries the fields of a card payment request and flattens them into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel stores no field names and the reader consumes values in sequence. Nullable nested objects
 * and nullable primitives are preceded by an int flag, 0 for null and 1 for present.
 */
package com.synorio.norbevex.model.api.store

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.norbevex.StringResources

/**
 * Every property is optional except deviceId, which is filled from StringResources.deviceUuid()
 * when not given; createFromParcel relies on that by reading it back with a non-null assertion.
 */
data class CreditCardRequestModel(
    val itemId: String? = null,
    val subscriptionOfferId: String? = null,
    val pfToken: String? = null,
    val currencyId: String? = null,
    val couponId: String? = null,
    val deviceId: String = StringResources.deviceUuid(),
    val cardholder: CardHolderModel? = null,
    val creditCard: CreditCardModel? = null,
    val shippingId: String? = null,
    val isForBradeRa: Boolean? = null,
    val jalmeMexId: String? = null,
    val itemSource: Int? = null,
    val storeBundleId: String? = null,
    val ralneZaItemId:  String? = null,
    val skinId: String? = null,
    val purchasePoint: String? = null,
    val tlpoId: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(subscriptionOfferId)
        parcel.writeString(pfToken)
        parcel.writeString(currencyId)
        parcel.writeString(couponId)
        parcel.writeString(deviceId)
        // A 0 marks a missing cardholder; a 1 is followed by the cardholder's own parcel data,
        // which createFromParcel reads with the CardHolderModel creator.
        if (cardholder == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cardholder.writeToParcel(parcel, flags)
        }
        if (creditCard == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            creditCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(shippingId)
        // The nullable Boolean takes two ints: false writes 1 then 0, and the reader turns that
        // back into false through readInt() != 0.
        if (isForBradeRa == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isForBradeRa) 1 else 0)
        }
        parcel.writeString(jalmeMexId)
        // Null writes a single 0, while a value such as 5 writes 1 then 5.
        if (itemSource == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(itemSource)
        }
        parcel.writeString(storeBundleId)
        parcel.writeString(ralneZaItemId)
        parcel.writeString(skinId)
        parcel.writeString(purchasePoint)
        parcel.writeString(tlpoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardRequestModel> {
        /**
         * Arguments are read positionally in constructor order, so adding or moving a property
         * means changing both this list and writeToParcel in step.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardRequestModel {
            return CreditCardRequestModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) null else parcelableCreator<CardHolderModel>().createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else parcelableCreator<CreditCardModel>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt().let {
                    // The flag int is consumed first, and a second int is read and converted to
                    // Boolean only when the flag is non-zero.
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Entries of the returned array start as null.
         */
        override fun newArray(size: Int): Array<CreditCardRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
