/*
 * Parcelable holder for three nullable Int settings. writeToParcel stores only a constant marker
 * int, so an instance restored through DailyBonusFirebaseApiModelCreator has all three fields
 * null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class DailyBonusFirebaseApiModel() : Parcelable {
    var PAYMENT_PROLONGATION_MINUTES: Int? = null
    var PAYMENT_PROLONGATION_MAX_MINUTES: Int? = null
    var NUMBER_OF_DAYS_FOR_FREE_USER: Int? = null

    /**
     * Returning 0 marks the parcel content as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyBonusFirebaseApiModel> = DailyBonusFirebaseApiModelCreator()
    }
}
