/*
 * Restores FaqFirebaseApiModel from a parcel, and newArray returns arrays of the requested size
 * filled with nulls.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class FaqFirebaseApiModelCreator : Parcelable.Creator<FaqFirebaseApiModel> {
    override fun createFromParcel(parcel: Parcel): FaqFirebaseApiModel {
        // Reads back the one int that writeToParcel wrote and ignores its value.
        parcel.readInt()
        return FaqFirebaseApiModel()
    }

    override fun newArray(size: Int): Array<FaqFirebaseApiModel?> {
        return arrayOfNulls(size)
    }
}
