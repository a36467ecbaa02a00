/*
 * Lists the control press and release actions with their Gson serialized names, steps through them
 * in a fixed cycle, and passes them between Android components as a Parcelable that stores only
 * the constant name.
 */
package com.synorio.norbevex.feature.machine.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class GameAction : Parcelable {
    @SerializedName("")
    IDLE_SERVICE_ACTION,
    @SerializedName("moveRightOn")
    RIGHT_DOWN_ACTION,
    @SerializedName("moveRightOff")
    RIGHT_UP_ACTION,
    @SerializedName("moveForwardOn")
    TOP_DOWN_ACTION,
    @SerializedName("moveForwardOff")
    TOP_UP_ACTION;

    /**
     * The cycle runs IDLE_SERVICE_ACTION, RIGHT_DOWN_ACTION, RIGHT_UP_ACTION, TOP_DOWN_ACTION,
     * TOP_UP_ACTION and then back to IDLE_SERVICE_ACTION.
     */
    fun getNextAction() = when (this) {
        IDLE_SERVICE_ACTION -> RIGHT_DOWN_ACTION
        RIGHT_DOWN_ACTION -> RIGHT_UP_ACTION
        RIGHT_UP_ACTION -> TOP_DOWN_ACTION
        TOP_DOWN_ACTION -> TOP_UP_ACTION
        TOP_UP_ACTION -> IDLE_SERVICE_ACTION
    }

    /**
     * Reverses getNextAction, except that IDLE_SERVICE_ACTION throws instead of wrapping round to
     * TOP_UP_ACTION.
     */
    fun getPreviousAction() = when (this) {
        IDLE_SERVICE_ACTION -> throw IllegalArgumentException("should never happen")
        RIGHT_DOWN_ACTION -> IDLE_SERVICE_ACTION
        RIGHT_UP_ACTION -> RIGHT_DOWN_ACTION
        TOP_DOWN_ACTION -> RIGHT_UP_ACTION
        TOP_UP_ACTION -> TOP_DOWN_ACTION
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so createFromParcel depends on both sides using the same
        // constant names.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GameAction> {
        override fun createFromParcel(parcel: Parcel): GameAction {
            // A null string fails at !!, and a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return GameAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GameAction?> {
            return arrayOfNulls(size)
        }
    }
}
