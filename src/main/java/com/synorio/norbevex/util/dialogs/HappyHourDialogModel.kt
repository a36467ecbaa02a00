/*
 * Carries one happy-hour offer (discount, category names, all-categories flag, end time and
 * background image url) and passes it between screens as a Parcelable. writeToParcel and
 * ModelCreator.createFromParcel use the same field order, so a field that is added or moved must
 * change in both together. isActive tells whether the end time is still ahead.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Parcel
import android.os.Parcelable
import app.norbevex.Expirable
import app.util.dateformat.TimeFormatter

data class HappyHourDialogModel(
    val discount: Int,
    val categories: List<String>?,
    val containsAll: Boolean,
    override val availableTill: Long,
    val backgroundUrl: String
) : Expirable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HappyHourDialogModel> = ModelCreator()
    }

    /**
     * Recomputed on every access, so the same instance turns inactive once the clock reaches
     * availableTill; equal times count as expired.
     */
    val isActive get() = availableTill > TimeFormatter.currentTime()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(discount)
            writeStringList(categories)
            // The flag is stored as 1 or 0 and read back as true for any non-zero int.
            writeInt(if (containsAll) 1 else 0)
            writeLong(availableTill)
            writeString(backgroundUrl)
        }
    }

    class ModelCreator : Parcelable.Creator<HappyHourDialogModel> {
        override fun createFromParcel(parcel: Parcel): HappyHourDialogModel {
            return HappyHourDialogModel(
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HappyHourDialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
