/*
 * Holds a game session as the API returns it: timeouts, allowed moves, a movement limit, ids and a
 * token. The Parcelize plugin generates its parcelling.
 */
package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameSessionApiModel(
    val inactivityPopupTimeout: Long,
    val quitQueueTimeout: Long,
    val allowedMovements: List<GameMove>,
    val maxMovements: Int,
    val sessionId: String,
    val sagaSessionId: String,
    val sessionToken: String
) : Parcelable {

    companion object {
        const val ITEM_NOT_FOUND_API_ERROR = 3004
        const val ITEM_CREATION_MODIFICATION_API_ERROR = 1100
    }
}
