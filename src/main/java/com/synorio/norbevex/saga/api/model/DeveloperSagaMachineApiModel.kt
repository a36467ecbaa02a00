/*
 * Pairs a saga level id with a machine id and an active flag, and writes them to a Parcel as two
 * strings then an int, the layout the Parcel constructor reads.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class DeveloperSagaMachineApiModel(
        val sagaLevelId: String,
        val machineId: String,
        val isActive: Boolean = false
) : Parcelable {
    /**
     * Reads the two strings then the flag; a null string throws at !!, and any nonzero int becomes
     * isActive true.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sagaLevelId)
        writeString(machineId)
        writeInt((if (isActive) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeveloperSagaMachineApiModel> = object : Parcelable.Creator<DeveloperSagaMachineApiModel> {
            override fun createFromParcel(source: Parcel): DeveloperSagaMachineApiModel = DeveloperSagaMachineApiModel(source)
            override fun newArray(size: Int): Array<DeveloperSagaMachineApiModel?> = arrayOfNulls(size)
        }
    }
}
