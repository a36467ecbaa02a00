/*
 * Holds the parts of one resolved address as Gson maps them from JSON keys: id, building, streets,
 * area levels, country and postal code. It can also be moved through an Android Parcel. No field
 * is checked, and any of them may be null. writeToParcel and createFromParcel are positional
 * pairs: the twelve writes and the twelve reads must stay in the same order. If they drift apart,
 * values land in the wrong fields with no error.
 */
package com.synorio.norbevex.ui.deliverydetails.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonField

data class DetailedAddressApiModel(
    @field:JsonField("Id") val id: String?,
    @field:JsonField("BuildingNumber") val buildingNumber: String?,
    @field:JsonField("BuildingName") val buildingName: String?,
    @field:JsonField("Street") val street: String?,
    @field:JsonField("SecondaryStreet") val secondaryStreet: String?,
    @field:JsonField("Block") val block: String?,
    @field:JsonField("Neighbourhood") val neighbourhood: String?,
    @field:JsonField("District") val district: String?,
    @field:JsonField("City") val city: String?,
    @field:JsonField("Province") val province: String?,
    @field:JsonField("CountryName") val countryName: String?,
    @field:JsonField("PostalCode") val postalCode: String?
    ) : Parcelable {

    /**
     * This order fixes the parcel layout. A new field needs a write here and a read at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(buildingNumber)
        parcel.writeString(buildingName)
        parcel.writeString(street)
        parcel.writeString(secondaryStreet)
        parcel.writeString(block)
        parcel.writeString(neighbourhood)
        parcel.writeString(district)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(countryName)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailedAddressApiModel> {
        override fun createFromParcel(parcel: Parcel): DetailedAddressApiModel {
            // Arguments are read in constructor parameter order, which matches the write order
            // above; strings written as null come back as null.
            return DetailedAddressApiModel(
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
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<DetailedAddressApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
