/*
 * Turns an API error into a Close event that carries it, emitted on the view model's scope so the
 * caller need not suspend.
 */
package com.synorio.norbevex.util.dialogs.calendar

import androidx.lifecycle.viewModelScope
import api.error.ApiError
import kotlinx.coroutines.launch

class OnApiError(private val viewModel: SelnoZoViewModel) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        val event = CalendarEvent.Close(withError = apiError)
        viewModel.viewModelScope.launch { viewModel.uiEvents.emit(event) }
    }
}
