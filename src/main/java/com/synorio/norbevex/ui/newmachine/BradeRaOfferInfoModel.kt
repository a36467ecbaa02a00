/*
 * Carries an offer's maximum reward and its lower and higher prices as a Parcelable, so it can
 * travel in a Bundle or Intent. writeToParcel and CREATOR must use the same order: the Int first,
 * then lowerPrice, then higherPrice.
 */
package com.synorio.norbevex.ui.newmachine

import android.os.Parcel
import android.os.Parcelable

data class BradeRaOfferInfoModel(val maxReward: Int, val lowerPrice: String, val higherPrice: String) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BradeRaOfferInfoModel> {
            // Reads the fields back in the order they were written, and each !! throws if a string
            // slot held null.
            override fun createFromParcel(parcel: Parcel): BradeRaOfferInfoModel {
                return BradeRaOfferInfoModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BradeRaOfferInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(maxReward)
        writeString(lowerPrice)
        writeString(higherPrice)
    }

    /**
     * Zero means no file descriptors are written to the parcel.
     */
    override fun describeContents() = 0
}
