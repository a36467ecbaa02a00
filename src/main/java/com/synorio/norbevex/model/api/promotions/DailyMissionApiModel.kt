/*
 * Holds one daily mission as the API sends it: time bounds, ids, reward, and nested progress,
 * assets and info. It can pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel is read back strictly
 * in sequence. Each nullable field that is not a String is preceded by an int flag, 0 for null and
 * 1 for present. The nested models write their fields straight into this parcel rather than as
 * separate Parcelables.
 */
package com.synorio.norbevex.model.api.promotions

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class DailyMissionApiModel(
        val startDate: Long?,
        val availableTill: Long?,
        val availableFrom: Long?,
        val userMissionId: String?,
        val missionId: String?,
        val rewardAmount: String?,
        val rewardType: Int,
        val progress: DailyMissionProgressApiModel?,
        val assets: OngoingDailyMissionAssetsApiModel?,
        val info: DailyMissionInfoApiModel?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, startDate = null writes just 0, while startDate = 1000 writes 1 and then
        // the long 1000. The reader checks the flag before it reads a long.
        if (startDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startDate)
        }
        if (availableTill == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(availableTill)
        }
        if (availableFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(availableFrom)
        }
        // Strings need no flag because Parcel.writeString records a null by itself.
        dest.writeString(userMissionId)
        dest.writeString(missionId)
        dest.writeString(rewardAmount)
        // rewardType is a non-null Int, so it is written bare with no flag.
        dest.writeInt(rewardType)
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields go straight into this parcel and no class name is stored. So the
            // reader must call the matching creator directly, right after reading the flag.
            progress.writeToParcel(dest, flags)
        }
        if (assets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assets.writeToParcel(dest, flags)
        }
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyMissionApiModel> = object : Parcelable.Creator<DailyMissionApiModel> {
            // Kotlin evaluates the arguments in constructor order, which matches the write order.
            // Each flag is read just before its value.
            override fun createFromParcel(source: Parcel): DailyMissionApiModel = DailyMissionApiModel(
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                if (source.readInt() == 0) null else DailyMissionProgressApiModel.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<OngoingDailyMissionAssetsApiModel>().createFromParcel(source),
                if (source.readInt() == 0) null else DailyMissionInfoApiModel.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<DailyMissionApiModel?> = arrayOfNulls(size)
        }
    }
}
