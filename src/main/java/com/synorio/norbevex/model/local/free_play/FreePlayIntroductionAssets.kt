/*
 * Holds the image and text strings for a free-play introduction in top, middle and bottom
 * sections, plus a call-to-action text, and passes them through a Parcel as seven strings in a
 * fixed order.
 */
package com.synorio.norbevex.model.local.free_play

import android.os.Parcel
import android.os.Parcelable

data class FreePlayIntroductionAssets(
    val topDescriptionImage: String,
    val topDescriptionText: String,
    val middleDescriptionImage: String,
    val middleDescriptionText: String,
    val bottomDescriptionImage: String,
    val bottomDescriptionText: String,
    val ctaText: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only the three image strings, from top to bottom, and leaves out the texts and the
     * call-to-action.
     */
    fun imagesList() = listOf(
        topDescriptionImage,
        middleDescriptionImage,
        bottomDescriptionImage,
    )

    /**
     * The write order here must match the read order in createFromParcel, field for field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topDescriptionImage)
        out.writeString(topDescriptionText)
        out.writeString(middleDescriptionImage)
        out.writeString(middleDescriptionText)
        out.writeString(bottomDescriptionImage)
        out.writeString(bottomDescriptionText)
        out.writeString(ctaText)
    }

    companion object CREATOR : Parcelable.Creator<FreePlayIntroductionAssets> {
        /**
         * Reads by position, and each !! throws if that slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): FreePlayIntroductionAssets = FreePlayIntroductionAssets(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<FreePlayIntroductionAssets?> = arrayOfNulls(size)
    }
}
