/*
 * Wraps a single message id so it can be passed through an Android Parcel. The parcel holds only
 * that one string.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaMessageIdModel(
    val messageId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SagaMessageIdModel> {
            // Reads back the one string that writeToParcel wrote. A null there fails at the !!
            // assertion.
            override fun createFromParcel(parcel: Parcel): SagaMessageIdModel {
                return SagaMessageIdModel(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SagaMessageIdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
