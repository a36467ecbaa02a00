/*
 * Holds a free-round request made of a FreeRoundType, an optional machine id and an optional
 * restriction flag, and writes it to a Parcel. createFromParcel must read the fields in the order
 * they are written: the enum first, then the nullable string, then the Boolean.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class BonusMachineRequestModel(
    val freeRoundType: FreeRoundType,
    val machineId: String? = null,
    val ignoreRestrictions: Boolean? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        freeRoundType.writeToParcel(parcel, flags)
        parcel.writeString(machineId)
        // A presence marker comes first. 0 means null and no value follows. False writes 1 then 0,
        // and true writes 1 then 1.
        parcel.writeInt(
            when (ignoreRestrictions) {
                null -> 0
                else -> 1
            }
        )
        ignoreRestrictions?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    companion object CREATOR : Parcelable.Creator<BonusMachineRequestModel> {
        override fun createFromParcel(parcel: Parcel) = BonusMachineRequestModel(
            FreeRoundType.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt().let {
                // Any nonzero marker means a second Int follows, and that Int maps to true unless
                // it is 0.
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<BonusMachineRequestModel>(size)
    }
}
