/*
 * Wraps a single order id for passing through an Android Parcel, where it is written and read back
 * as one string.
 */
package com.synorio.norbevex.saga.common.repository.inapp.model

import android.os.Parcel
import android.os.Parcelable

data class SagaInAppOrderIdModel(
    val orderId: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SagaInAppOrderIdModel> =
            object : Parcelable.Creator<SagaInAppOrderIdModel> {
                // Reads the string from the same position where writeToParcel put it; a null there
                // fails the non-null assertion and throws.
                override fun createFromParcel(parcel: Parcel) =
                    SagaInAppOrderIdModel(
                        orderId = parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<SagaInAppOrderIdModel?>(size)
            }
    }
}
