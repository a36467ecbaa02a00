/*
 * A parcelable enum of purchase entry points, each pairing a constant with a readable English
 * label in value, so a chosen point can travel inside a Bundle or Intent.
 */
package com.synorio.norbevex.purchase.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PurchasePoint(
    val value: String
): Parcelable {
    FREE_ROUND_FROM_DAILY("Free Round upon return from daily"),
    FREE_ROUND_UPGRADE("Free Round upgrade"),
    EXCHANGE_FROM_SHIPPING_PAGE("Exchange from the shipping page"),
    EXCHANGE_FROM_PRIZE_PAGE("Exchange from the prize page"),
    /**
     * This label and the one for NORBEVEX_CLUB use typographic curly quotes, so any string
     * comparison must match those exact characters.
     */
    NOW_BUTTON_FROM_SHIPPING_PAGE("Shipping page “Ship now” button"),
    BANNER_FROM_SHIPPING_PAGE("Shipping page banner"),
    LOBBY_LOAD("On lobby load"),
    FREEBIE_STORE("Freebie store"),
    LOCKED_CATEGORIES("Exclusive and Coming soon category locks"),
    NORBEVEX_CLUB("Profile “Norbevex club”"),
    TIER_PROGRESS("Tier progress")
}
