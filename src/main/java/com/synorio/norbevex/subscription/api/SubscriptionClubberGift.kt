package com.synorio.norbevex.subscription.api

import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel

/**
 * The subscriber's daily gift, as the gift endpoints return it; rewards is null when the gift
 * holds nothing.
 */
data class SubscriptionClubberGift(
    val id: String? = null,
    val rewards: RewardDialogDataModel? = null
)
