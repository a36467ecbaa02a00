/*
 * Immutable record of one video entry; every field has a default, so it builds with no arguments,
 * and only recordingUrl and snapshot may be null.
 */
package com.synorio.norbevex.model.api.user

data class VideoItemModel(
    val id: String = "",
    val timestamp: Long = 0L,
    val result: Int = 0,
    val recordingUrl: String? = null,
    val machineId: String = "",
    val snapshot: String? = null,
    val prizeId: String = "",
    val cost: Int = 0,
    val redeemValue: Int = 0,
    val gameType: String = "",
    val isRefunded: Boolean = false,
)
