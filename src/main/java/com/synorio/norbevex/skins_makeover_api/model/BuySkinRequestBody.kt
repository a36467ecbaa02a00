/*
 * Wraps one skin id as a Parcelable, writing and reading that single string.
 */
package com.synorio.norbevex.skins_makeover_api.model

import android.os.Parcel
import android.os.Parcelable

data class BuySkinRequestBody(val skinId: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(skinId)
    }

    class BuySkinRequestBodyCreator : Parcelable.Creator<BuySkinRequestBody> {
        /**
         * The read must match the order written in writeToParcel, and `!!` throws
         * NullPointerException if the parcel holds a null string.
         */
        override fun createFromParcel(source: Parcel) = BuySkinRequestBody(source.readString()!!)
        override fun newArray(size: Int): Array<BuySkinRequestBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuySkinRequestBody> = BuySkinRequestBodyCreator()
    }
}
