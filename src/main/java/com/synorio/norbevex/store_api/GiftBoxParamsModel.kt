/*
 * Parcelable minimum and maximum bounds for XP and coin rewards, each defaulting to zero.
 */
package com.synorio.norbevex.store_api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftBoxParamsModel (
	val xpRewardMin: Int = 0,
	val xpRewardMax: Int = 0,
	val coinsRewardMin: Int = 0,
	val coinsRewardMax: Int = 0
) : Parcelable
