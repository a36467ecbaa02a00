/*
 * Defines the store pages and parcels each by name; the container fragment uses a page's ordinal
 * as both tab id and pager position, so order matters.
 */
package com.synorio.norbevex.saga.store.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class SagaStorePage : Parcelable {
    COINS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SagaStorePage> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SagaStorePage?> = arrayOfNulls(size)
        }
    }
}
