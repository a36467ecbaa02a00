/*
 * Holds a list of user prize ID strings as a plain payload.
 */
package com.synorio.norbevex.model.api.shopify

data class ExchangePrizeModel(
    val userPrizeIds: List<String>
)
