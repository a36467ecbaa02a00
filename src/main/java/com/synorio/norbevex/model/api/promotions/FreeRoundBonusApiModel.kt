/*
 * Parcels four optional bonus detail objects: daily, golden, personal and promotional. Each is
 * written as a 0/1 flag, followed by the nested object's own parcel data when it is present.
 * createFromParcel must read the flags and objects in exactly that order. The parcel carries no
 * field names, so any reordering would misalign every later read.
 */
package com.synorio.norbevex.model.api.promotions

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class FreeRoundBonusApiModel(
    val daily: FreeRoundBonusDetailsApiModel?,
    val golden: FreeRoundBonusDetailsApiModel?,
    val personal: FreeRoundBonusDetailsApiModel?,
    val promotional: FreeRoundBonusDetailsApiModel?
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nested objects write through their own writeToParcel with the same flags, so that type's
     * creator sets their layout, and the reads must match it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (daily == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            daily.writeToParcel(out, flags)
        }
        if (golden == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            golden.writeToParcel(out, flags)
        }
        if (personal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            personal.writeToParcel(out, flags)
        }
        if (promotional == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            promotional.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FreeRoundBonusApiModel> {
        override fun createFromParcel(parcel: Parcel): FreeRoundBonusApiModel {
            // parcelableCreator looks up the nested type's creator from its reified type
            // parameter. Each slot reads its flag first, so a null daily uses just one int before
            // golden's flag.
            val dailyValue = if (parcel.readInt() != 0) parcelableCreator<FreeRoundBonusDetailsApiModel>().createFromParcel(parcel) else null
            val goldenValue = if (parcel.readInt() != 0) parcelableCreator<FreeRoundBonusDetailsApiModel>().createFromParcel(parcel) else null
            val personalValue = if (parcel.readInt() != 0) parcelableCreator<FreeRoundBonusDetailsApiModel>().createFromParcel(parcel) else null
            val promotionalValue = if (parcel.readInt() != 0) parcelableCreator<FreeRoundBonusDetailsApiModel>().createFromParcel(parcel) else null
            return FreeRoundBonusApiModel(dailyValue, goldenValue, personalValue, promotionalValue)
        }

        override fun newArray(size: Int): Array<FreeRoundBonusApiModel?> = arrayOfNulls(size)
    }
}
