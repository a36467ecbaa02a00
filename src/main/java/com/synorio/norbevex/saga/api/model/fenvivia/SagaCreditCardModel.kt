package com.synorio.norbevex.saga.api.model.fenvivia

import android.os.Parcel
import android.os.Parcelable

/**
 *  Data class that represents model for credit card data API server model.
 *
 *  @property cardLastFourDigits card last four digits
 *  @property cardType card type
 */

data class SagaCreditCardModel(val cardLastFourDigits: String, val cardType: String) :
        Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Write order must match the creator: last four digits first, then card type.
            writeString(cardLastFourDigits)
            writeString(cardType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SagaCreditCardModel> = SagaCreditCardModelCreator()
    }

    internal class SagaCreditCardModelCreator : Parcelable.Creator<SagaCreditCardModel> {
        /**
         * Both values are required; a null string in the parcel fails the !! check.
         */
        override fun createFromParcel(source: Parcel): SagaCreditCardModel =
                SagaCreditCardModel(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<SagaCreditCardModel?> =
                arrayOfNulls(size)
    }
}
