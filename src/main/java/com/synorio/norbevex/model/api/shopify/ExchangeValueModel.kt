/*
 * Describes a prize's exchange worth as one fixed value or a min-max range and renders it as text.
 * It parcels each field behind a presence flag so that BasicPrizeModel can embed it in its own
 * parcel.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable
import common.util.FormatUtils

data class ExchangeValueModel(
    val staticValue: Int?,
    val min: Int?,
    val max: Int?
) : Parcelable {

    /**
     * A fixed value wins and is shown unformatted. Otherwise both bounds must be set: min 100 and
     * max 500 give the two formatted numbers joined by " - ". A missing bound yields an empty
     * string.
     */
    fun getExchangeString(): String {
        staticValue?.let { return it.toString() }
        return if (min != null && max != null)
            "${FormatUtils.formatInteger(min)} - ${FormatUtils.formatInteger(max)}"
        else ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (staticValue == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(staticValue) }
        if (min == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(min) }
        if (max == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(max) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ExchangeValueModel> {
        override fun createFromParcel(parcel: Parcel): ExchangeValueModel {
            return ExchangeValueModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ExchangeValueModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeValueModel> = Creator()
    }

}
