/*
 * Holds a tournament's status (progress info, image assets and a reward flag) and passes it
 * through Android Parcels. Each class writes its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order. Each nullable object or number is preceded by an
 * int flag: 0 for null, 1 for present. The outer model hands its nested Info and Assets to their
 * own writeToParcel and CREATOR, so their layouts sit inline in the outer parcel.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class TournamentStatusApiModel(
        val currentTournament: Info?,
        val assets: Assets?,
        val isRewardAvailable: Boolean
) : Parcelable {

    /**
     * Must mirror writeToParcel step for step: a flag and then the nested body for each optional
     * object, then the reward flag stored as an int.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Assets.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
    )

    /**
     * Points still needed to reach the threshold, never negative. With threshold 500 and sum 320
     * this gives 180; with sum 600 it gives max(0, -100) = 0; with no current tournament it gives
     * 0.
     */
    val pointsToUnlockTournament: Int
        get() = kotlin.math.max(0, (currentTournament?.let { it.minThresholdInPoints - it.pointsSum } ?: 0))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag tells the Parcel constructor whether a nested Info body follows.
        if (currentTournament == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentTournament.writeToParcel(parcel, flags)
        }
        if (assets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assets.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isRewardAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks for the static CREATOR field, so the companion carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<TournamentStatusApiModel> {
        override fun createFromParcel(parcel: Parcel): TournamentStatusApiModel {
            return TournamentStatusApiModel(parcel)
        }

        override fun newArray(size: Int): Array<TournamentStatusApiModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Assets(
            val leadershipBoardLogo: String,
            val icon: String,
            val symbol: String,
            val tutorialLogo: String,
            val tutorialTopImage: String,
            val tutorialMiddleImage: String,
            val tutorialBottomImage: String
    ) : Parcelable {
        /**
         * Every string is asserted non-null, so a parcel holding a null at any of these positions
         * throws NullPointerException here.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(leadershipBoardLogo)
            parcel.writeString(icon)
            parcel.writeString(symbol)
            parcel.writeString(tutorialLogo)
            parcel.writeString(tutorialTopImage)
            parcel.writeString(tutorialMiddleImage)
            parcel.writeString(tutorialBottomImage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Assets> {
            override fun createFromParcel(parcel: Parcel): Assets {
                return Assets(parcel)
            }

            override fun newArray(size: Int): Array<Assets?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Info(
            val startDate: Long?,
            val availableTill: Long,
            val pointsSum: Int,
            val minThresholdInPoints: Int,
            val rankInLeadershipBoard: Int?,
            val leadershipBoardId: String?,
            val campaignId: String?
    ) : Parcelable {
        /**
         * The nullable Long and Int are read only after their flag. The strings need no flag
         * because readString can return null.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
        )


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 followed by the value, or only 0 when the value is null, which is the
            // pattern the constructor's flag check expects.
            startDate?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
            parcel.writeLong(availableTill)
            parcel.writeInt(pointsSum)
            parcel.writeInt(minThresholdInPoints)
            rankInLeadershipBoard?.let {  parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            parcel.writeString(leadershipBoardId)
            parcel.writeString(campaignId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                return Info(parcel)
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }
    }
}
