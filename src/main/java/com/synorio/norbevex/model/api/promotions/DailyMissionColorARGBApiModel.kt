/*
 * Holds a color as four optional channel ints: alpha, red, green and blue. Each is parcelled as a
 * 0/1 presence flag, followed by the value only when it is present.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class DailyMissionColorARGBApiModel(
        val a: Int?,
        val r: Int?,
        val g: Int?,
        val b: Int?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a = 255, r = null, g = 0, b = 128 writes the ints 1, 255, 0, 1, 0, 1, 128,
        // which is seven ints in all.
        if (a == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(a)
        }
        if (r == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(r)
        }
        if (g == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(g)
        }
        if (b == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(b)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyMissionColorARGBApiModel> = object : Parcelable.Creator<DailyMissionColorARGBApiModel> {
            // Reads the channels in a, r, g, b order, the same order writeToParcel uses. Changing
            // the order on one side alone would mix up the channels.
            override fun createFromParcel(source: Parcel): DailyMissionColorARGBApiModel = DailyMissionColorARGBApiModel(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array<DailyMissionColorARGBApiModel?> = arrayOfNulls(size)
        }
    }
}
