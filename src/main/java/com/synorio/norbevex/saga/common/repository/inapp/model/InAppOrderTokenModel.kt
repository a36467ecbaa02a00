/*
 * Wraps a single purchase token so that it can travel through an Android Parcel as one string.
 */
package com.synorio.norbevex.saga.common.repository.inapp.model

import android.os.Parcel
import android.os.Parcelable

data class InAppOrderTokenModel(
    val purchaseToken: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseToken)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InAppOrderTokenModel> =
            object : Parcelable.Creator<InAppOrderTokenModel> {
                // Rebuilds the model from the one string written by writeToParcel; the non-null
                // assertion throws if that string was null.
                override fun createFromParcel(parcel: Parcel) =
                    InAppOrderTokenModel(
                        purchaseToken = parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<InAppOrderTokenModel?>(size)
            }
    }
}
