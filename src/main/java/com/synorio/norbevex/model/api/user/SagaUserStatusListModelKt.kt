@file:JvmName("SagaUserStatusListModelKt")

package com.synorio.norbevex.model.api.user

import com.synorio.norbevex.saga.api.model.SagaUserStatusModel
import time.TimeFormatter as TimeUtils

// Active while the availability end time is still ahead of the current time
fun SagaUserStatusApiModel?.isActive(): Boolean {
    // A null status is never active; availableTill equal to the current time already counts as
    // expired.
    return this != null && availableTill > TimeUtils.currentTime()
}

/**
 * startDate is not carried over; arguments are positional, so their order must match the
 * constructor.
 */
fun SagaUserStatusApiModel.toSagaModel() = SagaUserStatusModel(
    heartsQuantity,
    gameCostSumToGetNewHeart,
    gameCostCurrentSum,
    availableTill,
    campaignId,
    isForFreeUser
)
