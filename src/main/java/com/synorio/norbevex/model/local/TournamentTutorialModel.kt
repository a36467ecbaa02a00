/*
 * Immutable holder for the four tutorial image strings, made Parcelable by hand. writeToParcel and
 * createFromParcel must use the same field order: logo, top, middle, bottom.
 */
package com.synorio.norbevex.model.local

import android.os.Parcel
import android.os.Parcelable

data class TournamentTutorialModel(
    val logoImage: String,
    val topImage: String,
    val middleImage: String,
    val bottomImage: String
) : Parcelable {

    /**
     * Writes the fields in constructor order, which createFromParcel reads back one to one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logoImage)
        parcel.writeString(topImage)
        parcel.writeString(middleImage)
        parcel.writeString(bottomImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentTutorialModel> {
        override fun createFromParcel(parcel: Parcel): TournamentTutorialModel {
            return TournamentTutorialModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TournamentTutorialModel?> {
            return arrayOfNulls(size)
        }
    }
}
