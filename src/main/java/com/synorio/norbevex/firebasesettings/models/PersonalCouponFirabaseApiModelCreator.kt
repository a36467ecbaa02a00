/*
 * Restores PersonalCouponFirabaseApiModel from a parcel by reading its marker int, and newArray
 * returns arrays of the given size holding only nulls.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class PersonalCouponFirabaseApiModelCreator : Parcelable.Creator<PersonalCouponFirabaseApiModel> {
    override fun createFromParcel(parcel: Parcel): PersonalCouponFirabaseApiModel {
        // The value read is unused; only the read position matters.
        parcel.readInt()
        return PersonalCouponFirabaseApiModel()
    }

    override fun newArray(size: Int): Array<PersonalCouponFirabaseApiModel?> {
        return arrayOfNulls(size)
    }
}
