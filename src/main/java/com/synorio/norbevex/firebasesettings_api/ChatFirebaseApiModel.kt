/*
 * Holds an optional message interval and makes the object Parcelable. Parceling writes one fixed
 * int, and unparceling reads that int back and returns a new instance whose interval is null.
 */
package com.synorio.norbevex.firebasesettings_api

import android.os.Parcel
import android.os.Parcelable

class ChatFirebaseApiModel() : Parcelable {

    var messageMinInterval: Long? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ChatFirebaseApiModel> {
        override fun createFromParcel(parcel: Parcel): ChatFirebaseApiModel {
            // Consumes the int that writeToParcel wrote, so the parcel's read position stays in
            // step.
            parcel.readInt()
            return ChatFirebaseApiModel()
        }

        override fun newArray(size: Int): Array<ChatFirebaseApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
