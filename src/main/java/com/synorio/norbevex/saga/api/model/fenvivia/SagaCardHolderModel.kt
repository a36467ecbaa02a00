/*
 * Carries a card holder's first name, last name and optional email through an Android Parcel,
 * writing the three strings in one fixed order that the creator reads back in the same order.
 */
package com.synorio.norbevex.saga.api.model.fenvivia

import android.os.Parcel
import android.os.Parcelable

data class SagaCardHolderModel(val firstName: String, val lastName: String, val email: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SagaCardHolderModel> = SagaCardHolderModelCreator()
    }

    internal class SagaCardHolderModelCreator : Parcelable.Creator<SagaCardHolderModel> {
        /**
         * The two names go through !!, so a parcel with a null in either slot throws, while a null
         * email is read back as null.
         */
        override fun createFromParcel(source: Parcel): SagaCardHolderModel = SagaCardHolderModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()
        )

        override fun newArray(size: Int): Array<SagaCardHolderModel?> = arrayOfNulls(size)
    }
}
