/*
 * Moves a promotion's expiry time, logo and items through Android parcels, writing the fields in a
 * fixed order that the parcel constructor reads back in the same way.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class JalmeMexApiModel(
    val availableTill: Long,
    val logo: String,
    val items: List<JalmeMexItemApiModel>
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        mutableListOf<JalmeMexItemApiModel>()
            .apply {
                // Reads the count written by writeToParcel, then lets each item read its own
                // fields from the shared parcel, so a wrong count shifts every later read.
                repeat(parcel.readInt()) {
                    this@apply.add(JalmeMexItemApiModel.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(availableTill)
        parcel.writeString(logo)
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JalmeMexApiModel> {
        override fun createFromParcel(parcel: Parcel): JalmeMexApiModel {
            return JalmeMexApiModel(parcel)
        }

        override fun newArray(size: Int): Array<JalmeMexApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
