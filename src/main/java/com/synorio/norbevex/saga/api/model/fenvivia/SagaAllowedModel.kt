package com.synorio.norbevex.saga.api.model.fenvivia

import android.os.Parcel
import android.os.Parcelable

/**
 *  Data class that represents model for eligibility to purchase saga API server model.
 *
 *  @property allowed indicator if user is allowed to buy
 */

data class SagaAllowedModel(val allowed: Boolean = true) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Parcel has no boolean write here, so true is stored as 1 and false as 0; the creator
            // treats any non-zero int as true.
            writeInt(if (allowed) 1 else 0)
        }
    }

    companion object {
        /**
         * Server error code kept beside the model that reports whether buying is allowed.
         */
        const val ACCESS_FORBIDDEN_API_ERROR = 1102

        @JvmField
        val CREATOR: Parcelable.Creator<SagaAllowedModel> = SagaAllowedModelCreator()
    }

    internal class SagaAllowedModelCreator : Parcelable.Creator<SagaAllowedModel> {
        override fun createFromParcel(source: Parcel): SagaAllowedModel = SagaAllowedModel(source.readInt() != 0)
        override fun newArray(size: Int): Array<SagaAllowedModel?> = arrayOfNulls(size)
    }
}
