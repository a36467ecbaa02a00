/*
 * Lists the events that can open the offer dialog, each with an event-name string, and makes them
 * Parcelable by writing the constant's name.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer

import android.os.Parcel
import android.os.Parcelable

enum class TimeLimitedPersonalOfferTrigger(
    val eventName: String,
) : Parcelable {
    LOBBY_ICON_CLICK("lobby_icon_click"),
    FIRST_LOBBY_LOAD("first_lobby_load"),
    RETURN_TO_LOBBY("return_to_lobby"),
    ;

    companion object CREATOR : Parcelable.Creator<TimeLimitedPersonalOfferTrigger> {

        /**
         * valueOf throws if the stored name matches no constant, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOfferTrigger =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TimeLimitedPersonalOfferTrigger?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(name)
    }
}
