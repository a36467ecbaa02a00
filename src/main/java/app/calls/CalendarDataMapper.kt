package app.calls

import com.synorio.norbevex.api.calendar.data.CalendarApiResponseModel

/** The calendar of the server's answer; an answer without one fails the request. */
object CalendarDataMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        (value as CalendarApiResponseModel).data ?: throw NoSuchElementException("The answer has no calendar")
}
