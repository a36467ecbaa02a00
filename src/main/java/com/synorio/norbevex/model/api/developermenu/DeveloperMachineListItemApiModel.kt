/*
 * Describes one developer machine entry whose game type maps from JSON strings through Gson
 * annotations. It parcels as id, active flag and game type, in that fixed order.
 */
package com.synorio.norbevex.model.api.developermenu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class DeveloperMachineListItemApiModel(
    val id: String,
    val isActive: Boolean,
    val gameType: MachineGameType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        isActive = parcel.readInt() != 0,
        gameType = MachineGameType.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isActive) 1 else 0)
        // The enum writes its own name, so the nested CREATOR reads it back from the same
        // position.
        gameType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class MachineGameType(val displayName: String) : Parcelable {
        /**
         * Gson maps the JSON value free-round to BONUS, saga to SAGA and classic to CLASSIC.
         * displayName holds separate label text.
         */
        @b_2("free-round") BONUS("Free round"),
        @b_2("saga") SAGA("Saga"),
        @b_2("classic") CLASSIC("Classic");

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MachineGameType> {
            override fun createFromParcel(parcel: Parcel): MachineGameType {
                // valueOf throws IllegalArgumentException when the stored name matches no
                // constant, and the !! throws when the name is null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MachineGameType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeveloperMachineListItemApiModel> {
        override fun createFromParcel(parcel: Parcel): DeveloperMachineListItemApiModel {
            return DeveloperMachineListItemApiModel(parcel)
        }

        override fun newArray(size: Int): Array<DeveloperMachineListItemApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
