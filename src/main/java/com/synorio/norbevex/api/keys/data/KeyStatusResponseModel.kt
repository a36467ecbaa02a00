/*
 * Wraps an optional KeyStatusApiModel and parcels it by nesting: a presence int is written, then
 * the inner model writes its own fields directly into the same parcel.
 */
package com.synorio.norbevex.api.keys.data

import android.os.Parcel
import android.os.Parcelable

data class KeyStatusResponseModel(
    val result: KeyStatusApiModel?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The inner fields are written inline with no class name, so reading must call
            // KeyStatusApiModel.CREATOR directly rather than a generic parcelable reader.
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyStatusResponseModel> =
            object : Parcelable.Creator<KeyStatusResponseModel> {
                override fun createFromParcel(parcel: Parcel): KeyStatusResponseModel {
                    return KeyStatusResponseModel(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            KeyStatusApiModel.CREATOR.createFromParcel(parcel)
                        },
                    )
                }

                override fun newArray(size: Int): Array<KeyStatusResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
