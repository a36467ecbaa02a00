/*
 * Holds a postal and contact address as nullable strings and moves it across Android Parcels.
 * isEmpty reports whether the address is incomplete.
 */
package com.synorio.norbevex.saga.common.models

import android.os.Parcel
import android.os.Parcelable

class AddressModel(
    val zip: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val region: String? = null,
    val city: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null
) : Parcelable {

    /**
     * Returns true when any one of these nine fields is null or empty, so a single blank field is
     * enough. For example, an address with everything filled except address2 = null returns true.
     * countryCode and phoneNumber are not checked.
     */
    fun isEmpty(): Boolean {
        return listOf(
            zip,
            country,
            region,
            city,
            address1,
            address2,
            email,
            firstName,
            lastName
        ).any { it.isNullOrEmpty() }
    }

    /**
     * Writes all eleven fields in constructor order. createFromParcel reads them back by position
     * only, so both lists must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zip)
        dest.writeString(country)
        dest.writeString(countryCode)
        dest.writeString(region)
        dest.writeString(city)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(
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
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
