/*
 * Wraps a list of countries and parcels it as a count followed by each CountryModel written in
 * turn, which createFromParcel reads back in the same order.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

class CountryArrayModel(val items: ArrayList<CountryModel>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read; an empty list writes
        // just 0 and reads back as an empty list.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CountryArrayModel> {
        override fun createFromParcel(parcel: Parcel): CountryArrayModel {
            val size = parcel.readInt()

            return CountryArrayModel(ArrayList<CountryModel>(size).apply {
                repeat(size) {
                    add(CountryModel.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<CountryArrayModel?> {
            return arrayOfNulls(size)
        }
    }
}
