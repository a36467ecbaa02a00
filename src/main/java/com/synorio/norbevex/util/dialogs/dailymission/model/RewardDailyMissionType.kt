/*
 * Lists the reward kinds, each with an int code, and parcels a kind by its constant name. The
 * creator rebuilds it with valueOf, so the writer and reader must share the same constant names.
 */
package com.synorio.norbevex.util.dialogs.dailymission.model

import android.os.Parcel
import android.os.Parcelable

enum class RewardDailyMissionType(val value: Int) : Parcelable {
	NONE(-1),
	COINS(0),
	TICKETS(1),
	FREE_ROUNDS(2),
	KEYS(3);

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RewardDailyMissionType> = RewardTypeCreator()

		/**
		 * Maps each int code to its constant, for example 2 to FREE_ROUNDS and -1 to NONE.
		 */
		internal val valueMap = values().associateBy(RewardDailyMissionType::value)
	}

	class RewardTypeCreator : Parcelable.Creator<RewardDailyMissionType> {
		override fun createFromParcel(source: Parcel): RewardDailyMissionType {
			// valueOf throws IllegalArgumentException for a name that matches no constant.
			return valueOf(source.readString()!!)
		}

		override fun newArray(size: Int): Array<RewardDailyMissionType?> {
			return arrayOfNulls(size)
		}
	}
}
