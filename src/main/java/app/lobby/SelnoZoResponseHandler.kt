/*
 * Passes a calendar response to a new CalendarCallback for the view model only when a reward is
 * available; otherwise nothing happens.
 */
package app.lobby

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.CalendarCallback

class SelnoZoResponseHandler(
    private val viewModel: LobbyViewModel
) : (CalendarApiDataModel) -> Unit {

    override fun invoke(selnoZoResponse: CalendarApiDataModel) {
        if (selnoZoResponse.isRewardAvailable) {
            CalendarCallback(viewModel)(selnoZoResponse)
        }
    }

}
