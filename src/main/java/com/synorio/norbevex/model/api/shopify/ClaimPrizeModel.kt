/*
 * Holds the user prize ids to claim, along with the paid and forceFreeUser flags.
 */
package com.synorio.norbevex.model.api.shopify

import androidx.annotation.Keep

@Keep
data class ClaimPrizeModel(
    val userPrizeIds: List<String>,
    val paid: Boolean,
    val forceFreeUser: Boolean,
)
