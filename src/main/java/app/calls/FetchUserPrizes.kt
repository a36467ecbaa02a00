package app.calls

import app.calendar.api.CalendarApi

/** The user's reward calendar. */
object FetchUserPrizes : (CalendarApi) -> Any? {
    override fun invoke(api: CalendarApi): Any? = api.fetchCalendar()
}
