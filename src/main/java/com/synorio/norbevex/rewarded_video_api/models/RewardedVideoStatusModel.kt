/*
 * Data holder for a rewarded-video status that Android can pass through a Parcel. It carries a
 * wait time in the form of a long and an optional banner URL, and they are written and read back
 * in that same order.
 */
package com.synorio.norbevex.rewarded_video_api.models

import android.os.Parcel
import android.os.Parcelable

data class RewardedVideoStatusModel(
    val nextVideoAvailableIn: Long,
    val bonusTabBannerUrl: String? = null,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: the long first, then the string. A
     * null URL comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(nextVideoAvailableIn)
        parcel.writeString(bonusTabBannerUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the factory through a static CREATOR field. Naming the companion CREATOR
     * provides that field.
     */
    companion object CREATOR : Parcelable.Creator<RewardedVideoStatusModel> {
        override fun createFromParcel(parcel: Parcel): RewardedVideoStatusModel {
            return RewardedVideoStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<RewardedVideoStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
