package com.synorio.norbevex.ui.lobby

import app.lobby.popup.DialogQueueManager

class PreRatingEventSender(private val fragment: LobbyFragment):()->Unit {
    override fun invoke() {
        // Nothing is queued when the fragment has no dialog queue.
        fragment.dialogQueue?.run { DialogQueueManager.enqueue(this, LobbyNavigation.RateUsPopup) }
    }
}
