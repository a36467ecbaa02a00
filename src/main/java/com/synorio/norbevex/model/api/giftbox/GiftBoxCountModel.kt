/*
 * Wraps a single non-null Int total.
 */
package com.synorio.norbevex.model.api.giftbox

data class GiftBoxCountModel(
        val total: Int
)
