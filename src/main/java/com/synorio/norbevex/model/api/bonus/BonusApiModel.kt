/*
 * Holds one bonus entry and flattens it into a Parcel for Android to rebuild later. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so adding or reordering
 * a field means changing both.
 */
package com.synorio.norbevex.model.api.bonus

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.api.promotions.BonusItemType

data class BonusApiModel(
    val type: BonusItemType = BonusItemType.BONUS_TYPE_UNSET,
    val coinsToAdd: Int = 0,
    val progressCurrent: Int = 0,
    val progressMaximum: Int = 0,
    val title: String = "",
    val grade: Int = -1,
) : Parcelable {

    /**
     * Type comes first, read by its own creator. The !! throws if the title slot holds null, which
     * writeToParcel never writes because title is non-null.
     */
    constructor(parcel: Parcel) : this(
        BonusItemType.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeInt(coinsToAdd)
        parcel.writeInt(progressCurrent)
        parcel.writeInt(progressMaximum)
        parcel.writeString(title)
        parcel.writeInt(grade)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusApiModel> {
        override fun createFromParcel(parcel: Parcel): BonusApiModel {
            return BonusApiModel(parcel)
        }

        override fun newArray(size: Int): Array<BonusApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
