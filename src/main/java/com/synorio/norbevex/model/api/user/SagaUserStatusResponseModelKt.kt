/*
 * Extension helpers for saga status: a check against the current clock, and a field-by-field copy
 * into the shared SagaUserStatus type.
 */
@file:JvmName("SagaUserStatusResponseModelKt")

package com.synorio.norbevex.model.api.user

import app.core.common.shared.data.model.SagaUserStatus

/**
 * A null model gives false. The default availableTill of 0 is never active.
 */
fun SagaUserStatusModel?.isActive() = this?.availableTill?.let {
    it > System.currentTimeMillis()
} ?: false

fun SagaUserStatusModel.toSagaModel() = SagaUserStatus(
    heartsQuantity = heartsQuantity,
    gameCostSumToGetNewHeart = gameCostSumToGetNewHeart,
    gameCostCurrentSum = gameCostCurrentSum,
    availableTill = availableTill,
    campaignId = campaignId,
    isForFreeUser = isForFreeUser,
)
