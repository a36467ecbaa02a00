package com.synorio.norbevex.model.firebase.game

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.google.firebase.database.DataSnapshot as c_2
import extensions.asBoolean
import extensions.asInt
import extensions.asLong

/**
 * Child key names under a machine node; each must match the database field exactly, or that field
 * falls back to its read default.
 */
private const val WATCHING_KEY = "watching"
private const val QUEUE_KEY = "queue"
private const val IS_ACTIVE_KEY = "isActive"
private const val LAST_WIN_VIDEO_KEY = "lastWinVideo"
private const val LAST_WINNER_AVATAR_KEY = "lastWinnerAvatar"
private const val LAST_WINNER_NAME_KEY = "lastWinnerName"
private const val LAST_WIN_TIMESTAMP_KEY = "lastWinTimestamp"
private const val SNAPSHOT_KEY = "snapshot"

/**
 * Every property has a default, so a missing field gives an empty id, zero counts, false or null
 * rather than a failure.
 */
data class DynamicFirebaseMachineModel(
    val machineId: String = "",
    val isActive: Boolean = false,
    val queue: Int = 0,
    val watching: Int = 0,
    val lastWinTimestamp: Long = 0L,
    val lastWinVideo: String? = null,
    val lastWinnerAvatar: String? = null,
    val lastWinnerName: String? = null,
    val snapshot: String? = null
) {
    companion object {
        /**
         * Builds the model from a machine snapshot; the snapshot's key becomes machineId, or ""
         * when there is no key.
         */
        fun fromDataSnapshot(dataSnapshot: c_2): DynamicFirebaseMachineModel {
            return DynamicFirebaseMachineModel(
                machineId = dataSnapshot.key ?: "",
                watching = dataSnapshot.child(WATCHING_KEY).asInt(0),
                queue = dataSnapshot.child(QUEUE_KEY).asInt(0),
                isActive = dataSnapshot.child(IS_ACTIVE_KEY).asBoolean(),
                lastWinVideo = dataSnapshot.child(LAST_WIN_VIDEO_KEY).value as? String,
                lastWinnerAvatar = dataSnapshot.child(LAST_WINNER_AVATAR_KEY).value as? String,
                lastWinnerName = dataSnapshot.child(LAST_WINNER_NAME_KEY).value as? String,
                lastWinTimestamp = dataSnapshot.child(LAST_WIN_TIMESTAMP_KEY).asLong(),
                snapshot = dataSnapshot.child(SNAPSHOT_KEY).value as? String
            )
        }
    }

    /**
     * Copies the merged model field by field; with no lastWinner, both winner avatar and name are
     * null.
     */
    constructor(machineModel: MergedMachinePrizeModel) : this(
        machineId = machineModel.machineId,
        isActive = machineModel.isActive,
        queue = machineModel.queue,
        watching = machineModel.watching,
        lastWinTimestamp = machineModel.lastWinTimestamp,
        lastWinVideo = machineModel.lastWinVideo,
        lastWinnerAvatar = machineModel.lastWinner?.avatar,
        lastWinnerName = machineModel.lastWinner?.name,
        snapshot = machineModel.snapshot
    )

    /**
     * True only when the machine is active and at least one player is queued, e.g. isActive with
     * queue 0 gives false.
     */
    val isGameOn: Boolean
        get() = isActive && queue > 0
}
