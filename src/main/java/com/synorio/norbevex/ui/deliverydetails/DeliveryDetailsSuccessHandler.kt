package com.synorio.norbevex.ui.deliverydetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The details were saved on the server: the screen reports the save and goes back.
 */
class DeliveryDetailsSuccessHandler(private val viewModel: DeliveryDetailsViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.viewModelScope.launch { viewModel.events.emit(DeliveryDetailsNavigation.SavedNavigation) }
    }
}
