/*
 * Rebuilds ChatFirebaseApiModel from a parcel and allocates arrays of it filled with nulls.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class ChatFirebaseApiModelCreator : Parcelable.Creator<ChatFirebaseApiModel> {
    override fun createFromParcel(parcel: Parcel): ChatFirebaseApiModel {
        // Reads the one marker int and discards it, which moves the parcel's read position past
        // this object's data.
        parcel.readInt()
        return ChatFirebaseApiModel()
    }

    override fun newArray(size: Int): Array<ChatFirebaseApiModel?> {
        return arrayOfNulls(size)
    }
}
