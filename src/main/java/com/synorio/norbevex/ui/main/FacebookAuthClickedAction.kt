package com.synorio.norbevex.ui.main

class FacebookAuthClickedAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        // The event is logged before the login starts, with an empty event source.
        with(receiver.navViewModel.eventHandler) {

            logPopup("user_guest_menu_FBconnect")
        }

        // The guest session is kept; the account is not a new one.
        receiver.loginWithFacebook(
            keepSession = true,
            isNewUser = false,
        )
    }
}
