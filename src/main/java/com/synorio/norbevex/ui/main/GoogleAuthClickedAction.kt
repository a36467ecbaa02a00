package com.synorio.norbevex.ui.main

class GoogleAuthClickedAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        // The event is logged before sign-in starts, with an empty event source.
        with(receiver.navViewModel.eventHandler) {

            logPopup("user_guest_menu_Googleconnect")
        }

        // The guest session is kept; the account is not a new one.
        receiver.signInWithGoogle(
            keepSession = true,
            isNewUser = false,
        )
    }
}
