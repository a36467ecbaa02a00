package com.synorio.norbevex.ui.main

class FacebookAuthClickedAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        // The event is logged before the login starts, with an empty event source.
        with(receiver.navViewModel.eventHandler) {

            logEvent(
                eventName = "user_guest_menu_FBconnect",
                eventSource = "",
            )
        }

        // Login is animated and does not silently log out first.
        receiver.loginWithFacebook(
            withAnimation = true,
            silentlyLogout = false,
        )
    }
}
