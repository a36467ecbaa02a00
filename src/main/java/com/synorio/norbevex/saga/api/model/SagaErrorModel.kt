/*
 * Holds an error as three strings and parcels them, writing source, externalSource and details in
 * that order and reading them back in that same order.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.R
import com.synorio.norbevex.saga.SagaInitializer

data class SagaErrorModel(
    val source: String = SagaInitializer.applicationContext.resources.getString(R.string.android),
    val externalSource: String,
    val details: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SagaErrorModel> {
        override fun createFromParcel(parcel: Parcel) =
            SagaErrorModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<SagaErrorModel>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(externalSource)
        parcel.writeString(details)
    }
}
