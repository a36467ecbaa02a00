/*
 * Wraps a non-null user mission id and parcels it as a single string.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class DailyMissionCompleteApiModel(
        val userMissionId: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userMissionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyMissionCompleteApiModel> = object : Parcelable.Creator<DailyMissionCompleteApiModel> {
            override fun createFromParcel(source: Parcel): DailyMissionCompleteApiModel = DailyMissionCompleteApiModel(
                source.readString()!!
            )
            override fun newArray(size: Int): Array<DailyMissionCompleteApiModel?> = arrayOfNulls(size)
        }
    }
}
