/*
 * Parcelable holder for a nullable HEART_MAX_AMOUNT. Parceling writes only a marker int, so
 * SagaBonusesCreator returns instances with HEART_MAX_AMOUNT null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class SagaBonuses() : Parcelable {

    var HEART_MAX_AMOUNT: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the marker int that SagaBonusesCreator reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SagaBonuses> = SagaBonusesCreator()
    }
}
