/*
 * Holds one page of video items, with offset, count and total alongside the items. It parcels them
 * as three ints, a size prefix and then each SagaVideoItemModel in turn, and the private
 * constructor reads them back in that order through CREATOR.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.saga.videos.models.SagaVideoItemModel

data class UserGameVideosModel(
    val offset: Int = 0,
    val count: Int = 0,
    val total: Int = 0,
    val items: List<SagaVideoItemModel> = emptyList()
) : Parcelable {
    /**
     * The arguments are positional, so they bind to offset, count, total and items in declaration
     * order.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { SagaVideoItemModel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offset)
        parcel.writeInt(count)
        parcel.writeInt(total)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ACCESS_FORBIDDEN_API_ERROR = 1102
        const val INVALID_DATA_API_ERROR = 3000

        @JvmField
        val CREATOR: Parcelable.Creator<UserGameVideosModel> = object : Parcelable.Creator<UserGameVideosModel> {
            override fun createFromParcel(parcel: Parcel): UserGameVideosModel {
                return UserGameVideosModel(parcel)
            }

            override fun newArray(size: Int): Array<UserGameVideosModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
