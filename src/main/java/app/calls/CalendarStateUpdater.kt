/*
 * Turns a calendar API model into a callback that replaces the repository's calendar state with a
 * newly built CalendarStateModel.
 */
package app.calls

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.repository.CalendarStateModel

class CalendarStateUpdater (private val host: CalendarRepository) : (CalendarApiDataModel) -> Unit {

    override fun invoke(apiCalendar: CalendarApiDataModel) {
        host.calendarState.value = CalendarStateModel(apiCalendar)
    }
}
