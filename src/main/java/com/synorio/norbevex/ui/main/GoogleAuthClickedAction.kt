package com.synorio.norbevex.ui.main

class GoogleAuthClickedAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        // The event is logged before sign-in starts, with an empty event source.
        with(receiver.navViewModel.eventHandler) {

            logEvent(
                eventName = "user_guest_menu_Googleconnect",
                eventSource = "",
            )
        }

        // Requests tokens and does not silently log out first.
        receiver.signInWithGoogle(
            requestTokens = true,
            silentlyLogout = false,
        )
    }
}
