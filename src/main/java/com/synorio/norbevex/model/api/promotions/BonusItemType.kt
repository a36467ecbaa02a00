/*
 * Lists the kinds of bonus a promotion can hold. Each kind has a number code and a text key, and
 * it can pass through Gson JSON and Android Parcels. Gson reads and writes each constant as the
 * text in its @SerializedName, which matches its code. A Parcel stores only the constant's name,
 * and reading rebuilds the same constant by looking that name up.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class BonusItemType(
        val value: Int,
        val stringRepresentation: String
): Parcelable {
    /**
     * Code -1 marks an unset type. Gson picks it only when the JSON holds -1.
     */
    @SerializedName("-1") BONUS_TYPE_UNSET(-1, "Unknown"),
    @SerializedName("0") BONUS_TYPE_FACEBOOK_CONNECT(0, "facebook_connect"),
    @SerializedName("1") BONUS_TYPE_GOOGLE_CONNECT(1, "google_connect"),
    @SerializedName("2") BONUS_INVITE_FRIENDS(2, "invite_friends"),
    @SerializedName("3") BONUS_GAMES_BONUS(3, ""),
    @SerializedName("4") BONUS_WINS_BONUS(4, ""),
    @SerializedName("5") BONUS_EXCHANGE_BONUS(5, ""),
    @SerializedName("6") BONUS_LEVEL_UP(6, "level_up_bonus"),
    @SerializedName("7") DAILY_FREE_ROUND(7, "daily_free_round"),
    @SerializedName("9") PERSONAL_FREE_ROUND(9, "personal_free_round"),
    @SerializedName("10") PROMOTIONAL_FREE_ROUND(10, "promotional_free_round"),
    @SerializedName("11") GOLDEN_FREE_ROUND(11, "golden_round"),
    @SerializedName("12") CALENDAR(12, "reward_calendar"),
    @SerializedName("13") SUBSCRIPTION_CLUBBER_GIFT(13, "subscriber_daily_gift"),
    @SerializedName("14") REWARDED_VIDEO(14, "rewarded_video");

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so value and stringRepresentation come back from the constant
     * itself. Renaming a constant changes what gets written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusItemType> = object : Parcelable.Creator<BonusItemType> {
            // valueOf throws IllegalArgumentException if the string names no constant.
            override fun createFromParcel(source: Parcel): BonusItemType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<BonusItemType?> = arrayOfNulls(size)
        }
    }
}
