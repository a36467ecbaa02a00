/*
 * Carries a list of machine users through an Android Parcel. writeToParcel writes the count and
 * then each user's own fields, and CREATOR reads the count and rebuilds that many users through
 * MachineUserApiModel.CREATOR.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class MachineUserListApiModel(val users: List<MachineUserApiModel>) : Parcelable {
    // Parcelable
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MachineUserListApiModel> {

            override fun createFromParcel(parcel: Parcel): MachineUserListApiModel {
                val size = parcel.readInt()
                val users = ArrayList<MachineUserApiModel>(size)
                // Each user must read back exactly the fields it wrote, or every later user is
                // misread; a count of 0 gives an empty list.
                repeat(size) { users.add(MachineUserApiModel.CREATOR.createFromParcel(parcel)) }
                return MachineUserListApiModel(users)
            }

            override fun newArray(size: Int) = arrayOfNulls<MachineUserListApiModel?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count first, then each user's own data without a null marker
        parcel.writeInt(users.size)
        for (user in users) {
            user.writeToParcel(parcel, flags)
        }
    }
}
