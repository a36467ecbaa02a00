/*
 * Carries an in-progress daily mission, with its ids, reward, progress index and count, dialog
 * images and description, and parcels it for Android. writeToParcel and OngoingModelCreator must
 * agree on field order. The reward type is written by its own writeToParcel and read back through
 * its CREATOR at the same position. The completion flag travels as an int, and the creator passes
 * it back explicitly, so the restored value is the stored one rather than a recomputed default.
 */
package com.synorio.norbevex.util.dialogs.dailymission.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class OngoingDailyMissionModel(
	val startDate: Long,
	val availableTill: Long,
	val userMissionId: String,
	val missionId: String,
	val rewardAmount: String,
	val rewardType: RewardDailyMissionType,
	val currentMissionIndex: Int,
	val missionsCount: Int,
	val lobbyIconUri: Uri,
	val regularDialogImageUri: Uri,
	val winDialogImageUri: Uri,
	val rewardIconUri: Uri,
	val dialogDescription: String,
	val isAllDailyMissionsComplete: Boolean = ((currentMissionIndex) >= missionsCount)
) : DailyMissionModel() {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(startDate)
		dest.writeLong(availableTill)
		dest.writeString(userMissionId)
		dest.writeString(missionId)
		dest.writeString(rewardAmount)
		// Delegates to the enum, which writes its name, so the creator must read the reward type
		// right after rewardAmount.
		rewardType.writeToParcel(dest, flags)
		dest.writeInt(currentMissionIndex)
		dest.writeInt(missionsCount)
		dest.writeParcelable(lobbyIconUri, flags)
		dest.writeParcelable(regularDialogImageUri, flags)
		dest.writeParcelable(winDialogImageUri, flags)
		dest.writeParcelable(rewardIconUri, flags)
		dest.writeString(dialogDescription)
		// Stored as 1 or 0, and the creator treats any nonzero int as true.
		dest.writeInt(if (isAllDailyMissionsComplete) 1 else 0)
	}

	companion object {
		private const val DESCRIPTION_COLORED_TEXT_HTML_STRING_FORMAT = "<font color=#%s>%s</font>"
		private const val ARGB_WHITE_HEX = "FFFFFFFF"

		@JvmField
		val CREATOR: Parcelable.Creator<OngoingDailyMissionModel> = OngoingModelCreator()
	}

	class OngoingModelCreator : Parcelable.Creator<OngoingDailyMissionModel> {
		override fun createFromParcel(source: Parcel): OngoingDailyMissionModel {
			val startDate: Long = source.readLong()
			val availableTill: Long = source.readLong()
			// A null string read here makes !! throw NullPointerException, so every string field
			// must have been written non-null.
			val userMissionId: String = source.readString()!!
			val missionId: String = source.readString()!!
			val rewardAmount: String = source.readString()!!
			val rewardType: RewardDailyMissionType = RewardDailyMissionType.CREATOR.createFromParcel(source)
			val currentMissionIndex: Int = source.readInt()
			val missionsCount = source.readInt()
			val lobbyIconUri = source.readParcelable<Uri>(OngoingDailyMissionModel::class.java.classLoader)!!
			val regularDialogImageUri = source.readParcelable<Uri>(OngoingDailyMissionModel::class.java.classLoader)!!
			val winDialogImageUri = source.readParcelable<Uri>(OngoingDailyMissionModel::class.java.classLoader)!!
			val rewardIconUri = source.readParcelable<Uri>(OngoingDailyMissionModel::class.java.classLoader)!!
			val description = source.readString()!!
			val isAllDailyMissionsComplete = source.readInt() != 0

			// Passing the stored flag skips the default computed from currentMissionIndex and
			// missionsCount.
			return OngoingDailyMissionModel(
				startDate, availableTill, userMissionId, missionId, rewardAmount, rewardType,
				currentMissionIndex, missionsCount, lobbyIconUri, regularDialogImageUri,
				winDialogImageUri, rewardIconUri, description, isAllDailyMissionsComplete
			)
		}

		override fun newArray(size: Int): Array<OngoingDailyMissionModel?> {
			return arrayOfNulls(size)
		}
	}
}
