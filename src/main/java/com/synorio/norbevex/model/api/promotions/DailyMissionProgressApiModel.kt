/*
 * Parcels a pair of nullable ints. Each is written as a presence flag, followed by the value only
 * when it is present. createFromParcel reads them back in the same order, current then target.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class DailyMissionProgressApiModel(
    val current: Int?,
    val target: Int?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (current == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(current)
        }
        if (target == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(target)
        }
    }

    companion object CREATOR : Parcelable.Creator<DailyMissionProgressApiModel> {
        override fun createFromParcel(parcel: Parcel): DailyMissionProgressApiModel {
            // The flag is read first. For example, current = 3 writes 1 then 3 and reads back 3,
            // while null writes only 0 and no value is read.
            val currentValue = if (parcel.readInt() != 0) parcel.readInt() else null
            val targetValue = if (parcel.readInt() != 0) parcel.readInt() else null
            return DailyMissionProgressApiModel(currentValue, targetValue)
        }

        override fun newArray(size: Int): Array<DailyMissionProgressApiModel?> = arrayOfNulls(size)
    }
}
