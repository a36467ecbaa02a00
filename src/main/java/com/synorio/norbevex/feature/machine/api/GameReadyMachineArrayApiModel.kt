/*
 * Wraps a list of GameReadyMachineApiModel items and parcels it as a count followed by each item,
 * handing every element to that item's own writeToParcel and CREATOR.
 */
package com.synorio.norbevex.feature.machine.api

import android.os.Parcel
import android.os.Parcelable

data class GameReadyMachineArrayApiModel(val items: List<GameReadyMachineApiModel> = emptyList()) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameReadyMachineArrayApiModel> {
            override fun createFromParcel(parcel: Parcel): GameReadyMachineArrayApiModel =
                GameReadyMachineArrayApiModel(List(parcel.readInt()) {
                    GameReadyMachineApiModel.CREATOR.createFromParcel(
                        parcel
                    )
                })

            override fun newArray(size: Int): Array<GameReadyMachineArrayApiModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many items to build.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }
}
