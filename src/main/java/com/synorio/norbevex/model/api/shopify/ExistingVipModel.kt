/*
 * A single package size for existing VIP users, defaulting to zero.
 */
package com.synorio.norbevex.model.api.shopify

import androidx.annotation.Keep

@Keep
data class ExistingVipModel(
    val PACKAGE_SIZE: Int = 0,
)
