/*
 * Holds a page of video items with offset, count and total counters. It parcels the three
 * counters, then a length-prefixed list whose items each write themselves.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class UserGameVideosModel(
    val offset: Int = 0,
    val count: Int = 0,
    val total: Int = 0,
    val items: List<VideoItemModel> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<VideoItemModel>().apply {
            // The loop length comes from the written items.size, not from the count field, so the
            // two can differ without affecting decoding. Each item is read back through
            // VideoItemModel.CREATOR.
            repeat(parcel.readInt()) {
                var item = VideoItemModel.CREATOR.createFromParcel(parcel)
                add(item)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offset)
        parcel.writeInt(count)
        parcel.writeInt(total)
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserGameVideosModel> {
            override fun createFromParcel(parcel: Parcel): UserGameVideosModel {
                return UserGameVideosModel(parcel)
            }

            override fun newArray(size: Int): Array<UserGameVideosModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
