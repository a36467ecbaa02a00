/*
 * Holds three image strings and writes them to an Android Parcel. createFromParcel reads them back
 * in the same top, middle, bottom order that writeToParcel writes them.
 */
package com.synorio.norbevex.model.api.free_play

import android.os.Parcel
import android.os.Parcelable

data class FreePlayIntroductionAssetsApiModel(
    val topImage: String,
    val middleImage: String,
    val bottomImage: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topImage)
        parcel.writeString(middleImage)
        parcel.writeString(bottomImage)
    }

    companion object CREATOR : Parcelable.Creator<FreePlayIntroductionAssetsApiModel> {
        /**
         * requireNotNull throws IllegalArgumentException if any slot read back is null, so this
         * model always ends up with three non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): FreePlayIntroductionAssetsApiModel =
            FreePlayIntroductionAssetsApiModel(
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString())
            )

        override fun newArray(size: Int): Array<FreePlayIntroductionAssetsApiModel?> =
            arrayOfNulls(size)
    }
}
