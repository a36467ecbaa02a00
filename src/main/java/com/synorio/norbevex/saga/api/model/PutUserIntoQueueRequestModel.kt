/*
 * Request body for putting a user into a queue for a saga level, optionally on a given machine. It
 * is parcelled as two strings and an int flag, read back in the same order.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class PutUserIntoQueueRequestModel(
        val sagaLevelId: String,
        val machineId: String?,
        val ignoreRestrictions: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sagaLevelId)
            writeString(machineId)
            // The Boolean is stored as 1 or 0, and reading treats any nonzero as true.
            writeInt(if (ignoreRestrictions) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PutUserIntoQueueRequestModel> {

            // The level id gets !! because the constructor needs a non-null String, while a null
            // machine id passes through as null.
            override fun createFromParcel(parcel: Parcel) = PutUserIntoQueueRequestModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<PutUserIntoQueueRequestModel?>(size)
        }
    }
}
