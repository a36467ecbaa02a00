/*
 * Carries one coupon's fields and flattens them into a Parcel in the same order the Parcel
 * constructor reads them back.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class CouponAPIModel(val id: String = "",
                          val discountInPercents: Float = 0f,
                          val isPersonal: Boolean,
                          val ownerId: String = "") : Parcelable {
    /**
     * Order must match writeToParcel; a null id or ownerId string throws at !! rather than falling
     * back to the empty default.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readFloat(),
            source.readInt() != 0,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeFloat(discountInPercents)
        // Booleans travel as ints: 1 for true, 0 for false, and any nonzero int reads back as
        // true.
        writeInt((if (isPersonal) 1 else 0))
        writeString(ownerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponAPIModel> = object : Parcelable.Creator<CouponAPIModel> {
            override fun createFromParcel(source: Parcel): CouponAPIModel = CouponAPIModel(source)
            override fun newArray(size: Int): Array<CouponAPIModel?> = arrayOfNulls(size)
        }
    }
}
