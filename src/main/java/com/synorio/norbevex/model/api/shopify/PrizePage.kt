/*
 * Enumerates prize states, each with an integer requestFlag; each Gson serialized name matches its
 * flag, and the enum parcels itself by constant name.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class PrizePage(val requestFlag: Int) : Parcelable {
    @SerializedName("0")
    NEW(0),
    @SerializedName("1")
    CLAIMED(1),
    @SerializedName("2")
    EXCHANGED(2),
    @SerializedName("4")
    KEY_PRIZE(4),
    @SerializedName("6")
    FORFEITED(6);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, not the ordinal or requestFlag, so parcels survive reordering
        // of the constants but reader and writer must agree on names.
        out.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PrizePage> = object : Parcelable.Creator<PrizePage> {
            override fun createFromParcel(parcel: Parcel): PrizePage {
                // valueOf throws IllegalArgumentException for an unknown name, and the !! throws
                // if the parcel held a null string.
                return PrizePage.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PrizePage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
