/*
 * Lists the three level states, each mapped by Gson to its own upper-case name and parcelled as
 * that name string.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class SagaLevelState : Parcelable {
    @SerializedName("CURRENT") CURRENT,
    @SerializedName("COMPLETED") COMPLETED,
    @SerializedName("LOCKED") LOCKED;

    companion object CREATOR : Parcelable.Creator<SagaLevelState> {
        /**
         * valueOf throws on a name outside the three constants, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SagaLevelState>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
