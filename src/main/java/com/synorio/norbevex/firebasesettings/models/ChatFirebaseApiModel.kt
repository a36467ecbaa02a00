/*
 * Parcelable holder for a nullable messageMinInterval. Parceling writes only one marker int, so an
 * instance rebuilt by ChatFirebaseApiModelCreator always has messageMinInterval null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class ChatFirebaseApiModel() : Parcelable {

    var messageMinInterval: Long? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the single int that the creator's createFromParcel reads back, so both sides stay in
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatFirebaseApiModel> = ChatFirebaseApiModelCreator()
    }
}
