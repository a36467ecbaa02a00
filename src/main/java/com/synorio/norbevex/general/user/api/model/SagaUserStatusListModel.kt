/*
 * Wraps a list of status records and parcels it as a count followed by each record written inline.
 * On read, the list is rebuilt through the element type's CREATOR.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaUserStatusListModel(
    val items: List<SagaUserStatusApiModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<SagaUserStatusApiModel>().apply {
            // The count written first decides how many records are read. Each record consumes
            // exactly the values its own writeToParcel produced, so both sides must stay in step.
            repeat(parcel.readInt()) {
                var model = SagaUserStatusApiModel.CREATOR.createFromParcel(parcel)
                add(model)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        val CREATOR = object : Parcelable.Creator<SagaUserStatusListModel> {
            override fun createFromParcel(parcel: Parcel): SagaUserStatusListModel {
                return SagaUserStatusListModel(parcel)
            }

            override fun newArray(size: Int): Array<SagaUserStatusListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
