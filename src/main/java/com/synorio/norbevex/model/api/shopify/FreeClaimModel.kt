/*
 * Groups the free-claim settings for existing VIP users and new VIP users.
 */
package com.synorio.norbevex.model.api.shopify

import androidx.annotation.Keep

@Keep
data class FreeClaimModel(
    val EXISTING_VIP: ExistingVipModel,
    val NEW_USER_VIP: NewVipModel,
)
