/*
 * Holds one address search result that Gson maps from JSON keys and that can be passed through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the four strings in the
 * same order, because a Parcel is read back by position.
 */
package com.synorio.norbevex.ui.deliverydetails.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonField

data class AddressApiModel(
    @field:JsonField("Id") val id: String?,
    @field:JsonField("Type") val type: String?,
    @field:JsonField("Text") val text: String?,
    @field:JsonField("Description") val description: String?
) : Parcelable {

    /**
     * True only when type exactly matches "Address", case-sensitive; a null type gives false.
     */
    fun isAddress(): Boolean = type == "Address"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressApiModel> {
        override fun createFromParcel(parcel: Parcel): AddressApiModel {
            // Reads the strings in write order (id, type, text, description); any field written as
            // null reads back as null.
            return AddressApiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressApiModel?> {
            return arrayOfNulls(size)
        }
    }


}
