/*
 * Holds a single count, leftMovements, and moves it across Android process or component boundaries
 * as a Parcel holding one int.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class ApplyAdditionalMovesResponse(
        val leftMovements: Int
) : Parcelable {
    /**
     * Rebuilds the value by reading the int that writeToParcel wrote; reading from any other
     * position gives an unrelated number.
     */
    constructor(source: Parcel) : this(
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(leftMovements)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyAdditionalMovesResponse> = object : Parcelable.Creator<ApplyAdditionalMovesResponse> {
            override fun createFromParcel(source: Parcel): ApplyAdditionalMovesResponse = ApplyAdditionalMovesResponse(source)
            override fun newArray(size: Int): Array<ApplyAdditionalMovesResponse?> = arrayOfNulls(size)
        }
    }
}
