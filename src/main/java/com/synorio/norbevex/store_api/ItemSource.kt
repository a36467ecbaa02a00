/*
 * Lists item sources, and each constant carries an int value equal to its Gson serialized name, so
 * JSON carries the number as a string. The numbering skips 4 and 11, so those strings match no
 * constant when deserialized.
 */
package com.synorio.norbevex.store_api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as SerialValue

@Parcelize
enum class ItemSource(val value: Int) : Parcelable {
	/**
	 * When adding a constant, the serialized name and the value must be kept equal by hand.
	 */
	@SerialValue("0")
	SAGA_POPUP(0),
	@SerialValue("1")
	NOT_ENOUGH_COINS_POPUP(1),
	@SerialValue("2")
	TIME_LIMITED_PERSONAL_OFFER(2),
	@SerialValue("3")
	GOLDEN_ROUND_PURCHASE_FROM_MACHINE(3),
	@SerialValue("5")
	PERSONAL_OFFER_POPUP(5),
	@SerialValue("6")
	SUBSCRIPTION_POPUP_ONE_OFFER(6),
	@SerialValue("7")
	SUBSCRIPTION_POPUP_TWO_OFFERS(7),
	@SerialValue("8")
	SUBSCRIPTION_INFO_POPUP(8),
	@SerialValue("9")
	STORE_SUBSCRIPTION_BANNER(9),
	@SerialValue("10")
	ONE_WEEK_DELIVERY_OFFER(10),
	@SerialValue("12")
	GOLDEN_ROUND_PURCHASE_FROM_PLAY_ON(12),
	@SerialValue("13")
	SKINS_CAROUSEL(13)
}
