/*
 * Lists the moves a player can send to a machine: an on/off pair for each of four directions, plus
 * catch and stop. Gson uses the SerializedName strings in JSON, while parcelling uses the Kotlin
 * constant name.
 */
package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class GameMove : Parcelable {
    @SerializedName("moveRightOn") MOVE_RIGHT_ON,
    @SerializedName("moveRightOff") MOVE_RIGHT_OFF,
    @SerializedName("moveLeftOn") MOVE_LEFT_ON,
    @SerializedName("moveLeftOff") MOVE_LEFT_OFF,
    @SerializedName("moveForwardOn") MOVE_FORWARD_ON,
    @SerializedName("moveForwardOff") MOVE_FORWARD_OFF,
    @SerializedName("moveBackwardOn") MOVE_BACKWARD_ON,
    @SerializedName("moveBackwardOff") MOVE_BACKWARD_OFF,
    @SerializedName("catch") CATCH,
    @SerializedName("stop") STOP;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant is parcelled by name rather than ordinal, and valueOf maps it back on the
        // read side. A null string fails the non-null assertion there, and an unknown name throws
        // from valueOf.
        dest.writeString(this.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GameMove> = object : Parcelable.Creator<GameMove> {
            override fun createFromParcel(source: Parcel): GameMove {
                return GameMove.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<GameMove?> {
                return arrayOfNulls(size)
            }
        }
    }
}
