/*
 * Pairs a text value with an optional ARGB color. It parcels the string first, then a 0/1 flag,
 * then the color's own fields when the flag is 1.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class DailyMissionAttributeApiModel(
        val value: String?,
        val color: DailyMissionColorARGBApiModel?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The color writes its flagged ints inline, and the color CREATOR in createFromParcel
            // reads them back.
            color.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyMissionAttributeApiModel> = object : Parcelable.Creator<DailyMissionAttributeApiModel> {
            override fun createFromParcel(source: Parcel): DailyMissionAttributeApiModel = DailyMissionAttributeApiModel(
                source.readString(),
                if (source.readInt() == 0) null else DailyMissionColorARGBApiModel.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<DailyMissionAttributeApiModel?> = arrayOfNulls(size)
        }
    }
}
