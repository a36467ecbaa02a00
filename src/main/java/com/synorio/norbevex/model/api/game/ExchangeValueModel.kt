/*
 * Holds an exchange value that is either one static amount or a min-to-max range, turns it into
 * display text and carries it through Android Parcels. Each of the three nullable Ints travels
 * with a presence flag so that nulls survive the round trip through writeToParcel and CREATOR.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

import common.util.formatThousands as toFormattedString

data class ExchangeValueModel(
    val staticValue: Int?,
    val min: Int?,
    val max: Int?
) : Parcelable {
    /**
     * A non-null staticValue always wins, even when min and max are also set, and is shown through
     * plain toString without thousands formatting.
     */
    val exchangeString: String
        get() {
            var userCoinsString: String? = staticValue?.let {
                it.toString()
            } ?: kotlin.run {
                null
            }

            // The range is used only when both min and max are present; if either is missing the
            // result is the empty string, never null.
            if (userCoinsString == null) {
                userCoinsString = min?.let { minExchange ->
                    max?.let { maxExchange ->
                        "${minExchange.toFormattedString()} - ${maxExchange.toFormattedString()}"
                    }
                } ?: kotlin.run { "" }
            }

            return userCoinsString
        }

    // Each nullable value is written as a presence flag (1/0) followed by the value when present
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        staticValue?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)

        min?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)

        max?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeValueModel> = object : Parcelable.Creator<ExchangeValueModel> {

            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, in the same staticValue, min, max order used by writeToParcel; with min null
            // and max 5 the reads are 0 for staticValue, 0 for min, then 1 and 5 for max.
            override fun createFromParcel(parcel: Parcel) = ExchangeValueModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ExchangeValueModel>(size)
        }
    }
}
