/*
 * Holds a stage's mission count, an optional reward payload and an optional applied flag, and
 * flattens them to a Parcel and back in one fixed field order.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable

data class StageApiModel(
    val isRewardApplied: Boolean?,
    val missions: Int,
    val rewards: RewardApiModel?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (isRewardApplied == null) writeInt(0) else {
                writeInt(1)
                // The nullable Boolean takes two ints, a presence flag and then 1 or 0, so null,
                // false and true stay distinct when read back.
                writeInt(if (isRewardApplied) 1 else 0)
            }
            writeInt(missions)
            // The nested RewardApiModel is written inline, and it is read back through
            // RewardApiModel.CREATOR after its flag.
            if (rewards == null) writeInt(0) else {
                writeInt(1)
                rewards.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StageApiModel> = object : Parcelable.Creator<StageApiModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                StageApiModel(
                    isRewardApplied = if (readInt() == 0) null else readInt() != 0,
                    missions = readInt(),
                    rewards = if (readInt() == 0) null else RewardApiModel.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<StageApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
