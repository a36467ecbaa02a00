/*
 * Enqueues the rate-us popup on the fragment's dialog queue; nothing happens while the queue is
 * null.
 */
package com.synorio.norbevex.ui.lobby

import app.lobby.popup.DialogQueueManager.Companion.enqueue

class PreRatingEventSender(private val fragment: LobbyFragment):()->Unit {
    override fun invoke() {
        fragment.dialogQueue?.enqueue(LobbyEvent.RateUsPopup)
    }
}
