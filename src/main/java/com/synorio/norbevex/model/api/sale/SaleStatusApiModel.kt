/*
 * Wraps a single sale on/off flag and parcels it as one int.
 */
package com.synorio.norbevex.model.api.sale

import android.os.Parcel
import android.os.Parcelable

data class SaleStatusApiModel(
    val isActive: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleStatusApiModel> =
            object : Parcelable.Creator<SaleStatusApiModel> {
                override fun createFromParcel(parcel: Parcel): SaleStatusApiModel {
                    // Any nonzero int reads back as true.
                    return SaleStatusApiModel(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<SaleStatusApiModel?> =
                    arrayOfNulls(size)

            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false.
        dest.writeInt(if (isActive) 1 else 0)
    }
}
