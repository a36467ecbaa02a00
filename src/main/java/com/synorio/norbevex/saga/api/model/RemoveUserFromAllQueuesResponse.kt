/*
 * Reports whether a user was removed from all queues, with an optional machine id. It is parcelled
 * as an int flag and then a string.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class RemoveUserFromAllQueuesResponse(
        var removed: Boolean,
        val machineId: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // removed is a var, so the value written is whatever it holds at write time, stored as
            // 1 or 0.
            writeInt(if (removed) 1 else 0)
            writeString(machineId)
        }
    }

    // Parcelable
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoveUserFromAllQueuesResponse> {
            override fun createFromParcel(source: Parcel): RemoveUserFromAllQueuesResponse =
                RemoveUserFromAllQueuesResponse(source.readInt() != 0, source.readString())

            override fun newArray(size: Int): Array<out RemoveUserFromAllQueuesResponse?> = arrayOfNulls(size)
        }
    }
}
