/*
 * Package sizes for a new VIP user's first and second claims, both defaulting to zero.
 */
package com.synorio.norbevex.model.api.shopify

import androidx.annotation.Keep

@Keep
data class NewVipModel(
    val FIRST_CLAIM_PACKAGE_SIZE: Int = 0,
    val SECOND_CLAIM_PACKAGE_SIZE: Int = 0,
)
