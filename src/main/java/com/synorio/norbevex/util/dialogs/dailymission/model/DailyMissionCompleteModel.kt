/*
 * Holds the state of a finished daily mission: its start, the time the next mission becomes
 * available, and two image URIs. It can be passed between Android components as a Parcelable, and
 * writeToParcel and the creator must keep the same field order.
 */
package com.synorio.norbevex.util.dialogs.dailymission.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import time.TimeFormatter

data class DailyMissionCompleteModel(val startDate: Long,
									 val availableFrom: Long,
									 val lobbyIconUri: Uri,
									 val nextMissionPopupLogoUri: Uri) : DailyMissionModel() {

	/**
	 * Time left until availableFrom, never below zero. For example, availableFrom 5000 with
	 * current time 3000 gives 2000, while current time 6000 gives 0 instead of -1000.
	 */
	val expirationTime: Long
		get() {
			val diff = availableFrom - TimeFormatter.getCurrentTime()
			return if (diff < 0) 0 else diff
		}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(startDate)
		dest.writeLong(availableFrom)
		dest.writeParcelable(lobbyIconUri, flags)
		dest.writeParcelable(nextMissionPopupLogoUri, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DailyMissionCompleteModel> = CompleteModelCreator()
	}

	class CompleteModelCreator : Parcelable.Creator<DailyMissionCompleteModel> {
		/**
		 * Reads the fields in the order writeToParcel writes them, and a null URI makes !! throw.
		 */
		override fun createFromParcel(source: Parcel): DailyMissionCompleteModel {
			val startDate = source.readLong()
			val availableFrom = source.readLong()
			val lobbyIconUri = source.readParcelable<Uri>(DailyMissionCompleteModel::class.java.classLoader)!!
			val nextMissionPopupLogoUri = source.readParcelable<Uri>(DailyMissionCompleteModel::class.java.classLoader)!!
			return DailyMissionCompleteModel(startDate, availableFrom, lobbyIconUri, nextMissionPopupLogoUri)
		}

		override fun newArray(size: Int): Array<DailyMissionCompleteModel?> {
			return arrayOfNulls(size)
		}
	}
}
