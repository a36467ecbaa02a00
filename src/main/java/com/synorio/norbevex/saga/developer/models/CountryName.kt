/*
 * Holds a country name with its code and carries both through a Parcel; writeToParcel and
 * ParcelCreator must keep the same order, name first and then code.
 */
package com.synorio.norbevex.saga.developer.models

import android.os.Parcel
import android.os.Parcelable

data class CountryName(val name: String, val code: String) : Parcelable {
    /**
     * Returns only the code, so an ArrayAdapter that renders items by toString shows the code and
     * not the name.
     */
    override fun toString(): String {
        return code
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CountryName> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<CountryName> {
        override fun createFromParcel(parcel: Parcel): CountryName {
            // A null string read from the parcel makes !! throw.
            return CountryName(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CountryName?> {
            return arrayOfNulls(size)
        }
    }
}
