/*
 * Wraps the list of FAQ entries and parcels it as a count followed by each FaqApiModel, the same
 * layout CountryArrayModel uses.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class FaqResponse(val items: List<FaqApiModel>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<FaqResponse> {
        override fun createFromParcel(parcel: Parcel): FaqResponse {
            val size = parcel.readInt()

            // The count read first sizes the ArrayList and bounds the loop, so each pass reads
            // exactly the fields one FaqApiModel wrote; a count of 0 gives an empty list.
            return FaqResponse(ArrayList<FaqApiModel>(size).apply {
                repeat(size) {
                    add(FaqApiModel.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<FaqResponse?> {
            return arrayOfNulls(size)
        }
    }
}
