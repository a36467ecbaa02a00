package com.synorio.norbevex.subscription.api

/**
 * The gifts waiting for the subscriber; an empty list means there is nothing to claim today.
 */
data class SubscriptionClubberGiftApiResponse(
    val items: List<SubscriptionClubberGift> = emptyList()
)
