/*
 * Holds a card holder's first and last name plus an optional email, parceled as three strings in
 * that order.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class CardHolderModel(
        val firstName: String,
        val lastName: String,
        val email: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        // email may be null; writeString accepts null and readString returns it, which is why
        // email alone is read without !!.
        out.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardHolderModel> {
            override fun createFromParcel(parcel: Parcel) =
                    CardHolderModel(
                            firstName = parcel.readString()!!,
                            lastName = parcel.readString()!!,
                            email = parcel.readString()
                    )

            override fun newArray(size: Int): Array<CardHolderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
