/*
 * Turns a reward calendar model into lobby events: first the intro popup, only while the promotion
 * flag is unset, then the calendar itself.
 */
package com.synorio.norbevex.ui.lobby

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel

class CalendarCallback(
    val viewModel: LobbyViewModel
) : (CalendarApiDataModel) -> Unit {
    override fun invoke(calendarModel: CalendarApiDataModel) {

        if (!viewModel.promotionPrefs.didSelnoZoIntroDialogShown) {
            // The preference is marked before the intro event is sent.
            viewModel.promotionPrefs.markSelnoZoIntroDialogShown()
            viewModel.sendEvent(LobbyEvent.SelnoZoIntroPopup)
        }

        // Sent on every call, after the intro event when that one is sent.
        viewModel.sendEvent(LobbyEvent.Calendar(calendarModel))
    }
}
