/*
 * A parcelable enum whose three constants each carry a lowercase snake_case string in eventName.
 */
package com.synorio.norbevex.purchase.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TimeLimitedPersonalOfferTrigger(val eventName: String): Parcelable {
    LOBBY_ICON_CLICK("lobby_icon_click"),
    FIRST_LOBBY_LOAD("first_lobby_load"),
    RETURN_TO_LOBBY("return_to_lobby")
}
