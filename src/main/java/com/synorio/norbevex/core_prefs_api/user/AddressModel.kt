/*
 * Holds a postal address plus contact name, email and phone as nullable strings, and moves it
 * through an Android Parcel. writeToParcel writes the eleven fields in declaration order, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order.
 * isNotEmpty reports whether the core postal fields are filled.
 */
package com.synorio.norbevex.core_prefs_api.user

import android.os.Parcel
import android.os.Parcelable

data class AddressModel(
    val zip: String? = "",
    val country: String? = "",
    val countryCode: String? = null,
    val region: String? = "",
    val city: String? = "",
    val address1: String? = "",
    val address2: String? = "",
    val email: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val phoneNumber: String? = ""
) : Parcelable {

    /**
     * Reads must follow the exact order of writeToParcel. Because every field is a string,
     * swapping two lines would silently put, say, city into region.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(zip)
            writeString(country)
            writeString(countryCode)
            writeString(region)
            writeString(city)
            writeString(address1)
            writeString(address2)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(phoneNumber)
        }
    }

    override fun describeContents() = 0

    /**
     * Only zip, region, city and address1 count. A default instance returns false because those
     * fields default to empty strings.
     */
    fun isNotEmpty() = !zip.isNullOrEmpty()
        && !region.isNullOrEmpty()
        && !city.isNullOrEmpty()
        && !address1.isNullOrEmpty()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressModel> = object : Parcelable.Creator<AddressModel> {
            override fun createFromParcel(parcel: Parcel) = AddressModel(parcel)
            override fun newArray(size: Int): Array<AddressModel?> = arrayOfNulls(size)
        }
    }

}
