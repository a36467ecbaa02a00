/*
 * Wraps one Android resource URL string as a Parcelable, writing and reading that single value.
 */
package com.synorio.norbevex.skins_makeover_api.model

import android.os.Parcel
import android.os.Parcelable

data class ResourceUrl(val android: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(android)
    }

    class ResourceUrlCreator : Parcelable.Creator<ResourceUrl> {
        /**
         * The read must match the single write above, and `!!` throws NullPointerException if a
         * null string was stored.
         */
        override fun createFromParcel(source: Parcel) = ResourceUrl(source.readString()!!)
        override fun newArray(size: Int): Array<ResourceUrl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceUrl> = ResourceUrlCreator()
    }
}
