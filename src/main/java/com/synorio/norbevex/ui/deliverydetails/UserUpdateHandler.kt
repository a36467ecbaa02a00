/*
 * Callback for a saved user: it ignores the model, pauses the analytics session, then emits
 * SavedNavigation.
 */
package com.synorio.norbevex.ui.deliverydetails

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class UserUpdateHandler(private val viewModel: DeliveryDetailsViewModel) : (UserApiModel) -> Unit {
    override fun invoke(model: UserApiModel) {
        viewModel.eventHandler.pauseSession()
        viewModel.sendEvent(viewModel.events, DeliveryDetailsNavigation.SavedNavigation)
    }
}
