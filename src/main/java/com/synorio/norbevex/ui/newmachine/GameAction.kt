/*
 * Machine control actions, each carrying the name Gson uses when it serializes it. The actions
 * step through a fixed cycle with nextAction and back with previousAction, and each is parcelled
 * by its constant name.
 */
package com.synorio.norbevex.ui.newmachine

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class GameAction  : Parcelable {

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
     * The five actions form a ring, and stepping past TOP_UP_ACTION wraps around to
     * IDLE_SERVICE_ACTION.
     */
    val nextAction: GameAction
        get() = when(this) {
            IDLE_SERVICE_ACTION -> RIGHT_DOWN_ACTION
            RIGHT_DOWN_ACTION -> RIGHT_UP_ACTION
            RIGHT_UP_ACTION -> TOP_DOWN_ACTION
            TOP_DOWN_ACTION -> TOP_UP_ACTION
            TOP_UP_ACTION -> IDLE_SERVICE_ACTION
        }

    val previousAction: GameAction
        get() = when(this) {
            // Unlike nextAction, this does not wrap: asking IDLE_SERVICE_ACTION for its previous
            // action throws.
            IDLE_SERVICE_ACTION -> throw IllegalArgumentException("should never happen")
            RIGHT_DOWN_ACTION -> IDLE_SERVICE_ACTION
            RIGHT_UP_ACTION -> RIGHT_DOWN_ACTION
            TOP_DOWN_ACTION -> RIGHT_UP_ACTION
            TOP_UP_ACTION -> TOP_DOWN_ACTION
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, so renaming a constant changes what createFromParcel
        // can read back.
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GameAction> = object : Parcelable.Creator<GameAction> {

            // valueOf throws for a name that matches no constant, and the !! throws if the parcel
            // holds a null string.
            override fun createFromParcel(source: Parcel): GameAction = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<GameAction?> = arrayOfNulls(size)

        }
    }

}
