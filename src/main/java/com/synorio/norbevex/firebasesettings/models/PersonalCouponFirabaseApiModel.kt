/*
 * Parcelable holder for two nullable Int values, DISCOUNT_IN_PERCENTS and AWARD. The parcel
 * receives only a marker int, so a restored instance has both fields null.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class PersonalCouponFirabaseApiModel() : Parcelable {
    var DISCOUNT_IN_PERCENTS: Int? = null
    var AWARD: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Neither field is written; the creator must read exactly this one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalCouponFirabaseApiModel> = PersonalCouponFirabaseApiModelCreator()
    }
}
