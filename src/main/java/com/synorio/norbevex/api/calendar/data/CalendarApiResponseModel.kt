/*
 * Wraps an optional CalendarApiDataModel and parcels it behind a presence marker, so null data
 * round-trips as null.
 */
package com.synorio.norbevex.api.calendar.data

import android.os.Parcel
import android.os.Parcelable

data class CalendarApiResponseModel(
    val data: CalendarApiDataModel?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarApiResponseModel> = CalendarApiResponseModelCreator()
    }

    class CalendarApiResponseModelCreator : Parcelable.Creator<CalendarApiResponseModel> {

        /**
         * A marker of 0 means no data was written. Any other value means the CalendarApiDataModel
         * fields follow.
         */
        override fun createFromParcel(parcel: Parcel) = CalendarApiResponseModel(
            data = if (parcel.readInt() == 0) {
                null
            } else CalendarApiDataModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CalendarApiResponseModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Writes 0 for null data, or writes 1 followed by the data's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = data.let { nonNullData ->
        if (nonNullData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonNullData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

}
