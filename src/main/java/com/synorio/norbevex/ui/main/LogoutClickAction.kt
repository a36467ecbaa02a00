/*
 * Collapses the drawer, then fetches the logout confirmation popup model by its key and shows it
 * as a dismissible popup with ThreeTriggerLambda as the click handler.
 */
package com.synorio.norbevex.ui.main

import mainui.ThreeTriggerLambda
import app.firebase2.PopupProvider

class LogoutClickAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        receiver
            .drawerLayoutsHelper
            .collapseDrawer()
        // The popup model is looked up by its string key each time the action runs.
        val model = PopupProvider.getPopup(
            "Menu_logout_confirm",
        )
        val onClick = ThreeTriggerLambda
        receiver.showPopup(
            model = model,
            canDismiss = true,
            onClick = onClick,
        )
    }
}
