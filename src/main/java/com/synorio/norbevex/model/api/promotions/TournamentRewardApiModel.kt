/*
 * Holds one tournament reward (a leaderboard rank, an optional coin reward and an optional set of
 * image strings) and moves it through Android Parcels. Each nullable field is written as a 0 or 1
 * presence flag followed by its value. The Parcel constructors must read values in exactly the
 * order the writeToParcel methods write them.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class TournamentRewardApiModel(

	val assets: Assets?,

	val rankInLeadershipBoard: Int,

	val rewardInCoins: Int?

) : Parcelable {
	/**
	 * Reads the fields in writeToParcel's order. A flag of 0 gives null, and any other flag means
	 * the value follows.
	 */
	constructor(source: Parcel) : this(
			source.readInt().let { if (it == 0) null else Assets(source) },
			source.readInt(),
			source.readInt().let { if (it == 0) null else source.readInt() }
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (assets == null) dest.writeInt(0)
		else
		{
			dest.writeInt(1)
			assets.writeToParcel(dest, flags)
		}
		dest.writeInt(rankInLeadershipBoard)
		// For example, a reward of 50 writes 1 then 50, while null writes only 0, so the reader
		// reads no second int.
		if (rewardInCoins == null) dest.writeInt(0)
		else
		{
			dest.writeInt(1)
			dest.writeInt(rewardInCoins)
		}
	}

	data class Assets(

		val winPopupLogo: String,

		val winPopupTextImage: String,

		val leadershipBoardLogo: String,

		val icon: String,

		val symbol: String,

		val tutorialLogo: String,

		val tutorialTopImage: String,

		val tutorialMiddleImage: String,

		val tutorialBottomImage: String

	) : Parcelable {
		/**
		 * The order must match writeToParcel below. Any null string makes !! throw.
		 */
		constructor(source: Parcel) : this(
				source.readString()!!,
				source.readString()!!,
				source.readString()!!,
				source.readString()!!,
				source.readString()!!,
				source.readString()!!,
				source.readString()!!,
				source.readString()!!,
				source.readString()!!
		)

		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(winPopupLogo)
			dest.writeString(winPopupTextImage)
            dest.writeString(leadershipBoardLogo)
            dest.writeString(icon)
            dest.writeString(symbol)
            dest.writeString(tutorialLogo)
            dest.writeString(tutorialTopImage)
            dest.writeString(tutorialMiddleImage)
            dest.writeString(tutorialBottomImage)
		}

		companion object CREATOR : Parcelable.Creator<Assets> {
			override fun createFromParcel(parcel: Parcel): Assets = Assets(parcel)
			override fun newArray(size: Int) = arrayOfNulls<Assets>(size)
		}
	}

	companion object CREATOR : Parcelable.Creator<TournamentRewardApiModel> {
		override fun createFromParcel(parcel: Parcel): TournamentRewardApiModel = TournamentRewardApiModel(parcel)
		override fun newArray(size: Int) = arrayOfNulls<TournamentRewardApiModel>(size)
	}
}
