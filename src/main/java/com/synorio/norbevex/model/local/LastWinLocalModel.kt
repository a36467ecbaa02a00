/*
 * Immutable record of one win: who won, when, which machine, which prize.
 */
package com.synorio.norbevex.model.local

data class LastWinLocalModel(
    val url: String,
    val avatar: String?,
    val username: String?,
    val winTimestamp: Long,
    val machineId: String,
    val prizeId: String
)
