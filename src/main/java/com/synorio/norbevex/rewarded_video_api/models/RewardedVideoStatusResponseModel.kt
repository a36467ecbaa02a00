/*
 * Parcelable wrapper around an optional RewardedVideoStatusModel. An int flag comes first and
 * tells the reader whether a nested status follows. When one does, its fields are written inline
 * into the same parcel by RewardedVideoStatusModel.writeToParcel and read back by its CREATOR.
 */
package com.synorio.norbevex.rewarded_video_api.models

import android.os.Parcel
import android.os.Parcelable

data class RewardedVideoStatusResponseModel(
    val result: RewardedVideoStatusModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // A flag of 0 means result was null. Any other value means the nested model's long and
            // string come next in this same parcel.
            if (readInt() == 0) null else RewardedVideoStatusModel.createFromParcel(this)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (result == null) writeInt(0)
            else {
                writeInt(1)
                // The nested fields are written without their class name, so the reader must
                // already know the type, as createFromParcel does.
                result.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardedVideoStatusResponseModel> {
        override fun createFromParcel(parcel: Parcel): RewardedVideoStatusResponseModel {
            return RewardedVideoStatusResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<RewardedVideoStatusResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
