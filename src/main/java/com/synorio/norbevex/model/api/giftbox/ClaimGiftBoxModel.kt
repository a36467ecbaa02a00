/*
 * Groups nullable amounts: coins, xps, tickets, lobbyDiscount and discountDuration.
 */
package com.synorio.norbevex.model.api.giftbox

data class ClaimGiftBoxModel(
        val coins: Int?,
        val xps: Int?,
        val tickets: Int?,
        val lobbyDiscount: Int?,
        val discountDuration: Long?
)
