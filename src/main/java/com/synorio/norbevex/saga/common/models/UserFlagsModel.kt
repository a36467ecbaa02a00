package com.synorio.norbevex.saga.common.models

import android.os.Parcel
import android.os.Parcelable

/** The saga user's flags: whether the user has paid and has claimed a prize. */
data class UserFlagsModel(
    val didPay: Boolean = false,
    val didClaim: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (didPay) 1 else 0)
        dest.writeInt(if (didClaim) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFlagsModel> {
            override fun createFromParcel(parcel: Parcel) = UserFlagsModel(
                didPay = parcel.readInt() != 0,
                didClaim = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<UserFlagsModel?>(size)
        }
    }
}
