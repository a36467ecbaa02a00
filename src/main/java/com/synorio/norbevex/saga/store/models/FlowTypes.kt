/*
 * Enumerates the flow kinds and makes them Parcelable by writing each constant's name, not its
 * ordinal.
 */
package com.synorio.norbevex.saga.store.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class FlowTypes : Parcelable {
    DEFAULT_EMPTY_FLOW,
    OUT_OF_LIVES_MAP_FLOW,
    OUT_OF_LIVES_MACHINE_FLOW;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlowTypes> {
            // Reading back uses valueOf, so a renamed constant throws IllegalArgumentException on
            // old parcels.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FlowTypes?> = arrayOfNulls(size)
        }
    }
}
