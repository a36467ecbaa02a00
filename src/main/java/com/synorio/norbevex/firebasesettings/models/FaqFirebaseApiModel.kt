/*
 * Parcelable holder for question and answer, each a nullable String-to-String HashMap, plus an Int
 * pos. Parceling writes one marker int only, so restored copies have null maps and pos 0.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

class FaqFirebaseApiModel() : Parcelable {
    var answer: HashMap<String, String>? = null
    var question: HashMap<String, String>? = null
    /**
     * Starts at 0 rather than null and stays 0 after a parcel round trip.
     */
    var pos: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqFirebaseApiModel> = FaqFirebaseApiModelCreator()
    }
}
