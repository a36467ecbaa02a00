/*
 * Lists where a purchase item comes from, each with an integer code; Gson maps constants to and
 * from the numeric string tags, while parceling carries the constant name instead.
 */
package com.synorio.norbevex.saga.store.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * value duplicates the ordinal and the SerializedName tag; keep all three in step when adding or reordering
 * constants.
 */
enum class ItemSource(val value: Int) : Parcelable {
    @SerializedName("0") SAGA_POPUP(0),
    @SerializedName("1") NOT_ENOUGH_COINS_POPUP(1),
    @SerializedName("2") TIME_LIMITED_PERSONAL_OFFER(2),
    @SerializedName("3") GOLDEN_ROUND_PURCHASE_FROM_MACHINE(3),
    @SerializedName("4") GOLDEN_ROUND_PURCHASE_FROM_BONUS(4),
    @SerializedName("5") PERSONAL_OFFER_POPUP(5),
    @SerializedName("6") SUBSCRIPTION_POPUP_ONE_OFFER(6),
    @SerializedName("7") SUBSCRIPTION_POPUP_TWO_OFFERS(7),
    @SerializedName("8") SUBSCRIPTION_INFO_POPUP(8),
    @SerializedName("9") STORE_SUBSCRIPTION_BANNER(9);

    override fun describeContents(): Int = 0

    /**
     * Parcels hold the name only, so value and the Gson tag play no part here and renaming a
     * constant is what breaks old parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemSource> {
            // A null string fails at the !! before valueOf runs.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ItemSource?> = arrayOfNulls(size)
        }
    }
}
