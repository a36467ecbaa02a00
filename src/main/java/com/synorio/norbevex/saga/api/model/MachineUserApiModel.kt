/*
 * Carries one machine user's profile and copies it to and from an Android Parcel. The six fields
 * are written in declaration order and read back in that same order.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class MachineUserApiModel(
        val userId: String,
        val name: String,
        val avatar: String,
        val wins: Int,
        val countryCode: String?,
        val level: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MachineUserApiModel> = MachineUserApiModelCreator()

        private class MachineUserApiModelCreator : Parcelable.Creator<MachineUserApiModel> {

            // countryCode is the only field read without !!, so a null written for it comes back
            // as null instead of throwing.
            override fun createFromParcel(parcel: Parcel) = MachineUserApiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
            )

            override fun newArray(size: Int): Array<MachineUserApiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeInt(wins)
        // writeString accepts null, which is how a missing countryCode reaches the reader intact.
        dest.writeString(countryCode)
        dest.writeInt(level)
    }
}
