/*
 * Carries a player's level, XP figures, reward, multiplier text and optional boost end time across
 * an Android Parcel. writeToParcel emits five ints, the multiplier string and a flagged long, and
 * the private constructor behind CREATOR reads them back in the same order.
 */
package com.synorio.norbevex.core_prefs_api.user

import android.os.Parcel
import android.os.Parcelable

data class LevelProgressApiModel(
    val currentLevel: Int,
    val currentXp: Int,
    val reward: Int,
    val xpToReachNextLevel: Int,
    val xpProgressPercentage: Int,
    val xpMultiplier: String?,
    val boostAvailableTill: Long?
) : Parcelable {

    /**
     * The last argument reads the flag int first: 0 yields null, and any other value means a long
     * follows, matching the 0 or 1 written by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(currentLevel)
            writeInt(currentXp)
            writeInt(reward)
            writeInt(xpToReachNextLevel)
            writeInt(xpProgressPercentage)
            writeString(xpMultiplier)
            // A leading int marks whether the nullable boost time follows.
            if (boostAvailableTill == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(boostAvailableTill)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelProgressApiModel> = object : Parcelable.Creator<LevelProgressApiModel> {
            override fun createFromParcel(parcel: Parcel) = LevelProgressApiModel(parcel)
            override fun newArray(size: Int): Array<LevelProgressApiModel?> = arrayOfNulls(size)
        }
    }

}
