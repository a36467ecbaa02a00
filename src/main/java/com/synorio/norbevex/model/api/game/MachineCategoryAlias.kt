/*
 * Lists the machine category aliases, each with the text it has in data, and parcels a value by
 * its enum name.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

enum class MachineCategoryAlias(
    val stringValue: String,
) : Parcelable {
    GGB("GGBs"),
    ALL("all"),
    BEGINNERS("beginners"),
    UPCOMING("upcoming"),
    EXCLUSIVE("exclusive"),
    WISHLIST("favorite"),
    DEMO("demo");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum name is written rather than stringValue, so valueOf in Creator can read it
        // back. Renaming a constant makes older parcels unreadable.
        parcel.writeString(this.name)
    }

    class Creator : Parcelable.Creator<MachineCategoryAlias> {
        override fun createFromParcel(parcel: Parcel): MachineCategoryAlias {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MachineCategoryAlias?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MachineCategoryAlias> = Creator()

        /**
         * This matches on stringValue, not name. For example, "favorite" gives WISHLIST, while
         * null or unknown text gives null.
         */
        fun parse(aliasString: String?): MachineCategoryAlias? {
            return aliasString?.let { alias ->
                values().find { it.stringValue == alias }
            }
        }
    }
}
