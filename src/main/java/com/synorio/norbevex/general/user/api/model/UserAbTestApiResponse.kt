/*
 * Holds an optional group name and an optional feature flag. The nullable Boolean is parcelled as
 * a presence marker followed by its value.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class UserAbTestApiResponse(
    val group: String?,
    val isFeatureAvailable: Boolean?
) : Parcelable {
    /**
     * The group string is read first and may be null. The flag is then decoded from what
     * writeToParcel wrote: [0] gives null, [1, 1] gives true and [1, 0] gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }
            ?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group)
        if (isFeatureAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFeatureAvailable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAbTestApiResponse> {
            override fun createFromParcel(parcel: Parcel): UserAbTestApiResponse {
                return UserAbTestApiResponse(parcel)
            }

            override fun newArray(size: Int): Array<UserAbTestApiResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
