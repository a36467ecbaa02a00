/*
 * Builds analytics data from a received prize's id, skill tier and redeem value.
 */
@file:JvmName("ReceivedPrizeModelKt")

package com.synorio.norbevex.model.local

import app.analytics2.ReceivedPrizeAnalytics

fun ReceivedPrizeModel.getAnalytics(): ReceivedPrizeAnalytics {
    return ReceivedPrizeAnalytics(
        prizeId,
        prizeSkillTier,
        redeemValue
    )
}
