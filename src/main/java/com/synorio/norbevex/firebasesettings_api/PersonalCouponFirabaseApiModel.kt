/*
 * Holds optional award and discount-percentage values and makes the object Parcelable. Parceling
 * writes one fixed int, and unparceling reads it and returns a new instance with both values null.
 */
package com.synorio.norbevex.firebasesettings_api

import android.os.Parcel
import android.os.Parcelable

class PersonalCouponFirabaseApiModel():Parcelable {
    var AWARD:Int? = null
    var DISCOUNT_IN_PERCENTS:Int? = null
    override fun describeContents(): Int {return 0}

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PersonalCouponFirabaseApiModel> {
        override fun createFromParcel(parcel: Parcel): PersonalCouponFirabaseApiModel {
            // Reads the marker int so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return PersonalCouponFirabaseApiModel()
        }

        override fun newArray(size: Int): Array<PersonalCouponFirabaseApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
