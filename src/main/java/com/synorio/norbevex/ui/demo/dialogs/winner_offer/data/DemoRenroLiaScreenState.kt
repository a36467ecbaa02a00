/*
 * Holds the prize data (id, image URL, name, retail price and price) and flattens it into a Parcel
 * as five strings in a fixed order. CREATOR rebuilds the state by reading those strings back in
 * the same order.
 */
package com.synorio.norbevex.ui.demo.dialogs.winner_offer.data

import android.os.Parcelable

data class DemoRenroLiaScreenState(
    val prizeId: String? = null,
    val prizeImageUrl: String? = null,
    val prizeName: String = "",
    val retailPrice: String? = null,
    val price: String? = null,
) : Parcelable {
    /**
     * True only when every field is blank: the nullable fields must be null or empty and prizeName
     * must be empty. A default-constructed state returns true, while one with only price = "10"
     * returns false.
     */
    fun isNull(): Boolean {
        return prizeImageUrl.isNullOrEmpty()
            && prizeName.isEmpty()
            && retailPrice.isNullOrEmpty()
            && price.isNullOrEmpty()
            && prizeId.isNullOrEmpty()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; swapping two lines here would
     * silently swap those values on restore.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(prizeId)
        parcel.writeString(prizeImageUrl)
        parcel.writeString(prizeName)
        parcel.writeString(retailPrice)
        parcel.writeString(price)
    }

    companion object CREATOR : Parcelable.Creator<DemoRenroLiaScreenState> {
        override fun createFromParcel(parcel: android.os.Parcel): DemoRenroLiaScreenState {
            // prizeName was written from a non-null String, so its readString is asserted non-null
            // with !!; the other four fields stay nullable.
            return DemoRenroLiaScreenState(
                prizeId = parcel.readString(),
                prizeImageUrl = parcel.readString(),
                prizeName = parcel.readString()!!,
                retailPrice = parcel.readString(),
                price = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DemoRenroLiaScreenState?> = arrayOfNulls(size)
    }
}
