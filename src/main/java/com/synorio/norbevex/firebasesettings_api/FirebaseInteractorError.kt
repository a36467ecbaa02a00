/*
 * Carries an error code and an optional message between components as a Parcelable, writing and
 * reading the two fields in the same order: code, then message.
 */
package com.synorio.norbevex.firebasesettings_api

import android.os.Parcel
import android.os.Parcelable

data class FirebaseInteractorError(val errorCode: Int, val errorMessage: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errorCode)
        out.writeString(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<FirebaseInteractorError> {
        override fun createFromParcel(parcel: Parcel): FirebaseInteractorError {
            // Arguments are evaluated left to right, so the int is read before the string, which
            // matches the write order.
            return FirebaseInteractorError(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FirebaseInteractorError?> {
            return arrayOfNulls(size)
        }
    }
}
