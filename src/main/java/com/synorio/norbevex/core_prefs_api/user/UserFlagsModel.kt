/*
 * Carries a user's status flags across Parcels. The six non-null Booleans are written as one int
 * each, and the nullable isBetaTester is written as a marker int plus a value int.
 * createFromParcel reads the fields by constructor position, so any change to the field order must
 * be made in both methods.
 */
package com.synorio.norbevex.core_prefs_api.user

import android.os.Parcel
import android.os.Parcelable

data class UserFlagsModel(
    val didPay: Boolean = false,
    val didClaim: Boolean = false,
    val didExchange: Boolean = false,
    val isAdmin: Boolean = false,
    val isInternal: Boolean = false,
    val isDeveloper: Boolean = false,
    val isBetaTester: Boolean? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (didPay) 1 else 0)
        parcel.writeInt(if (didClaim) 1 else 0)
        parcel.writeInt(if (didExchange) 1 else 0)
        parcel.writeInt(if (isAdmin) 1 else 0)
        parcel.writeInt(if (isInternal) 1 else 0)
        parcel.writeInt(if (isDeveloper) 1 else 0)
        // Example: null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if (isBetaTester == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBetaTester) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserFlagsModel> {
        override fun createFromParcel(parcel: Parcel): UserFlagsModel {
            // The nth int read fills the nth constructor parameter; for example, the fourth int
            // becomes isAdmin, and any nonzero value reads as true.
            return UserFlagsModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UserFlagsModel?> {
            return arrayOfNulls(size)
        }
    }
}
