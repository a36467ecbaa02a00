/*
 * Restores DailyBonusFirebaseApiModel from a parcel and creates null-filled arrays of it for
 * Parcelable.Creator.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class DailyBonusFirebaseApiModelCreator : Parcelable.Creator<DailyBonusFirebaseApiModel> {
    override fun createFromParcel(parcel: Parcel): DailyBonusFirebaseApiModel {
        // Consumes the single marker int written by writeToParcel, then returns a fresh instance.
        parcel.readInt()
        return DailyBonusFirebaseApiModel()
    }

    override fun newArray(size: Int): Array<DailyBonusFirebaseApiModel?> {
        return arrayOfNulls(size)
    }
}
