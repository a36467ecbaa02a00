/*
 * Holds a free-game gift box outcome, its id and an optional coin reward, and parcels it by hand.
 * Gson maps the JSON strings "0" and "1" to the result enum, while the parcel stores the enum by
 * name and the reward behind a presence flag.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionalFreeGameGiftBoxResult(
    val id: String,
    val result: GameResult,
    val freeRoundCoinsReward: Int? = null
) : Parcelable {
    /**
     * Each constant carries a numeric value, while the SerializedName strings are what Gson
     * matches when it reads JSON.
     */
    enum class GameResult(val value: Int) {
        @SerializedName("0")
        WON(0),

        @SerializedName("1")
        FAILED(1)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // Stored by constant name, so renaming a constant changes what GameResult.valueOf
            // expects on read.
            writeString(result.name)
            // Presence flag, followed by the value when present
            if (freeRoundCoinsReward == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(freeRoundCoinsReward)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalFreeGameGiftBoxResult> =
            object : Parcelable.Creator<PromotionalFreeGameGiftBoxResult> {
                override fun createFromParcel(source: Parcel) = source.run {
                    PromotionalFreeGameGiftBoxResult( // Order is important
                        readString() as String,
                        GameResult.valueOf((readString() as String)),
                        when (readInt()) {
                            0 -> null
                            else -> readInt()
                        }
                    )
                }

                override fun newArray(size: Int): Array<PromotionalFreeGameGiftBoxResult?> =
                    arrayOfNulls(size)
            }
    }
}
