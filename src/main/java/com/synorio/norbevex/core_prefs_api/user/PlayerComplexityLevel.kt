/*
 * Lists the forced difficulty choices, each with a display title, and parcels them by constant
 * name.
 */
package com.synorio.norbevex.core_prefs_api.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

enum class PlayerComplexityLevel(val title: String) : Parcelable {
    /**
     * Gson maps the lowercase JSON values onto these constants, with "unset" mapping to Default.
     */
    @JsonName("easy") Easy("Force easy"),
    @JsonName("medium") Medium("Force medium"),
    @JsonName("hard") Hard("Force hard"),
    @JsonName("unset") Default("Do not force"),
    ;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerComplexityLevel> {
            // valueOf throws IllegalArgumentException when the name matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<PlayerComplexityLevel?> = arrayOfNulls(size)
        }
    }

}
