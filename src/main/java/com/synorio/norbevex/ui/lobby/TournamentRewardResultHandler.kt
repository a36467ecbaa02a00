/*
 * Receives a result wrapped in a ConsumableValue, takes the tournament reward out of it, and
 * enqueues a reward popup on the fragment's dialog queue.
 */
package com.synorio.norbevex.ui.lobby

import com.synorio.norbevex.model.local.TournamentRewardModel
import common.util.ConsumableValue
import app.lobby.popup.DialogQueueManager.Companion.enqueue

class TournamentRewardResultHandler(private val fragment: LobbyFragment):(Any?)->Unit {
    /**
     * The cast throws for a null argument or anything other than a ConsumableValue; a null taken
     * value, or a null queue, enqueues nothing.
     */
    override fun invoke(p1: Any?) {
        ((p1 as ConsumableValue<*>).take(false) as TournamentRewardModel?)?.let {
            fragment.dialogQueue?.enqueue(LobbyEvent.TournamentReward(it))
        }
    }
}
