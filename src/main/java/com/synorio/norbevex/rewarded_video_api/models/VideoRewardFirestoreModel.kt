/*
 * Parcelable record of a video reward. It holds an id, an optional last reward and a timestamp of
 * type long. The write order is id, presence flag, nested VideoRewardModel fields, then the long,
 * and the Parcel constructor reads them back in that exact order. All parameters have defaults, so
 * Kotlin also generates a no-argument constructor.
 */
package com.synorio.norbevex.rewarded_video_api.models

import android.os.Parcel
import android.os.Parcelable

data class VideoRewardFirestoreModel(
    val id: String = "",
    val lastReward: VideoRewardModel? = null,
    val rewardAppliedAt: Long = 0L,
) : Parcelable {
    /**
     * writeToParcel always writes id as a non-null String, so the !! expects a non-null read.
     * Reading fields out of order would make it fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.run {
            if (readInt() == 0) null else VideoRewardModel.createFromParcel(this)
        },
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            if (lastReward == null) writeInt(0)
            else {
                writeInt(1)
                lastReward.writeToParcel(this, flags)
            }
            // The timestamp comes after the nested reward's variable-length data. It must stay
            // last to match the constructor.
            writeLong(rewardAppliedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoRewardFirestoreModel> {
        override fun createFromParcel(parcel: Parcel): VideoRewardFirestoreModel {
            return VideoRewardFirestoreModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoRewardFirestoreModel?> {
            return arrayOfNulls(size)
        }
    }
}
