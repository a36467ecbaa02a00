/*
 * Flattens one queue user into a Parcel and restores it. writeToParcel writes the seven fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field therefore has to change both places together, or later fields are
 * read from the wrong bytes.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcel
import android.os.Parcelable

data class MachineUserListItemApiModel(
    val userId: String,
    val name: String,
    val avatar: String,
    val wins: Int,
    val countryCode: String,
    val level: Int,
    val addedAt: Long
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong()
    )

    companion object CREATOR : Parcelable.Creator<MachineUserListItemApiModel> {
        override fun createFromParcel(parcel: Parcel): MachineUserListItemApiModel {
            return MachineUserListItemApiModel(parcel)
        }

        override fun newArray(size: Int): Array<MachineUserListItemApiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(wins)
        parcel.writeString(countryCode)
        parcel.writeInt(level)
        // The Long is read back with readLong in the constructor; switching either side to Int
        // would shift nothing but corrupt this last value.
        parcel.writeLong(addedAt)
    }
}
