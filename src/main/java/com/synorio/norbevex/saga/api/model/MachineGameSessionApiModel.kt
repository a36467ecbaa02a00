/*
 * Holds one game session and copies it to and from an Android Parcel so it can be passed between
 * components. writeToParcel emits the nine values in declaration order and the private creator
 * reads them back in exactly that order. A Parcel carries no field names, so adding, removing or
 * reordering a field means changing both sides together.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class MachineGameSessionApiModel(
        val id: String,
        val sagaLevel: Int,
        val machineId: String,
        val userId: String,
        val state: Int,
        val leftMovements: Int,
        val prizesToWin: Int,
        val wonPrizesAmount: Int,
        val isLimitedMovementDirections: Boolean
) : Parcelable {

    companion object {

        const val SAGA_GAME_NOT_FOUND_API_ERROR = 3063

        @JvmField
        val CREATOR: Parcelable.Creator<MachineGameSessionApiModel> = MachineGameSessionApiModelCreator()

        private class MachineGameSessionApiModelCreator : Parcelable.Creator<MachineGameSessionApiModel> {

            // The strings are read with !!, so a parcel holding a null id, machineId or userId
            // throws here instead of building the object.
            override fun createFromParcel(parcel: Parcel) = MachineGameSessionApiModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<MachineGameSessionApiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(sagaLevel)
        dest.writeString(machineId)
        dest.writeString(userId)
        dest.writeInt(state)
        dest.writeInt(leftMovements)
        dest.writeInt(prizesToWin)
        dest.writeInt(wonPrizesAmount)
        // The Boolean travels as an Int: true writes 1, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isLimitedMovementDirections) 1 else 0)
    }
}
