/*
 * Holds one nullable shareableUrl that is set after the no-argument constructor. Parcelling writes
 * a single int marker, and the creator reads that int back and returns a new instance whose
 * shareableUrl is null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class UserPrizeFirestoreModel : Parcelable {
    var shareableUrl: String? = null

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPrizeFirestoreModel?> =
            object : Parcelable.Creator<UserPrizeFirestoreModel?> {
                override fun createFromParcel(parcel: Parcel): UserPrizeFirestoreModel? {
                    // Consumes the one int writeToParcel wrote, keeping reads and writes aligned.
                    parcel.readInt()
                    return UserPrizeFirestoreModel()
                }

                override fun newArray(i: Int): Array<UserPrizeFirestoreModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
