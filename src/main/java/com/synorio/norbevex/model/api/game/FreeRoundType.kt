/*
 * Lists the kinds of free round. Gson's SerializedName maps each constant to its lowercase JSON
 * string, and the Parcel methods store and restore a constant by its Kotlin name.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

enum class FreeRoundType(
    val displayName: String
) : Parcelable {

    @JsonName("daily")
    DAILY("daily"),

    @JsonName("golden")
    GOLDEN("golden"),

    @JsonName("promotional")
    PROMOTIONAL("promotional"),

    @JsonName("personal")
    PERSONAL("personal");

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FreeRoundType> {
        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant, and !!
         * throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<FreeRoundType>(size)
    }
}
