/*
 * Describes one country by its code, its name and four capability flags, and copies them to and
 * from a Parcel field by field.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class CountryModel(
    val countryCode: String,
    val countryName: String,
    val isAddressSearchable: Boolean,
    val isPaymentAllowed: Boolean,
    val isPaypalAvailable: Boolean,
    val isDeliveryAvailable: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        // Each Boolean is stored as an Int, 1 for true and 0 for false; when read back, any
        // non-zero value counts as true.
        parcel.writeInt(if (isAddressSearchable) 1 else 0)
        parcel.writeInt(if (isPaymentAllowed) 1 else 0)
        parcel.writeInt(if (isPaypalAvailable) 1 else 0)
        parcel.writeInt(if (isDeliveryAvailable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel {
            // Arguments are read in exactly the order writeToParcel writes them, two strings and
            // then four flags; reordering either side would shift every later field.
            return CountryModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CountryModel?> {
            return arrayOfNulls(size)
        }
    }
}
