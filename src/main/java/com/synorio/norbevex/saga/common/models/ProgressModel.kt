/*
 * Carries level, experience and reward counts as a Parcelable value.
 */
package com.synorio.norbevex.saga.common.models

import android.os.Parcel
import android.os.Parcelable

data class ProgressModel(
    val currentLevel: Int = 0,
    val currentXp: Int = 0,
    val xpToReachNextLevel: Int = 0,
    val xpProgressPercentage: Int = 0,
    val reward: Int = 0
) : Parcelable {

    /**
     * Returns true when either experience value is zero, so currentXp 0 with xpToReachNextLevel
     * 500 counts as empty. currentLevel, the percentage and reward are ignored.
     */
    fun isEmpty(): Boolean {
        return currentXp == 0 || xpToReachNextLevel == 0
    }

    /**
     * Writes five ints in constructor order, and createFromParcel reads them back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentLevel)
        dest.writeInt(currentXp)
        dest.writeInt(xpToReachNextLevel)
        dest.writeInt(xpProgressPercentage)
        dest.writeInt(reward)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProgressModel> {
        override fun createFromParcel(parcel: Parcel): ProgressModel {
            return ProgressModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProgressModel?> {
            return arrayOfNulls(size)
        }
    }
}
