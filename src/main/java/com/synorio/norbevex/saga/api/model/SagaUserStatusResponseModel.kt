/*
 * Wraps a list of user status records for one Parcel, stored as a size prefix followed by each
 * record's own fields.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaUserStatusResponseModel(
    val items: List<SagaUserStatusModel>
) : Parcelable {

    /**
     * List(n) calls the creator n times in order, so each record is read from where the previous
     * one ended; a count of 0 yields an empty list.
     */
    private constructor(parcel: Parcel) : this(
        items = List(parcel.readInt()) { SagaUserStatusModel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SagaUserStatusResponseModel> {
        override fun createFromParcel(parcel: Parcel): SagaUserStatusResponseModel {
            return SagaUserStatusResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<SagaUserStatusResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
