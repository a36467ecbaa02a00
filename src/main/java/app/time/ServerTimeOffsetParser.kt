/*
 * Parses an HTTP date string and returns the server time minus the device clock in milliseconds.
 * It returns 0 when the string cannot be parsed.
 */
package app.time

import clock.SystemClockSource
import app.util.dateformat.ClockSource
import app.util.dateformat.DateParser
import java.text.ParseException

class ServerTimeOffsetParser : TimeOffsetParser {
    private val clock: ClockSource = SystemClockSource()
    private val dateFormat = DateParser

    override fun parse(dateString: String): Long {
        val serverTime = try {
            // One format serves every request thread; SimpleDateFormat is not safe to share.
            val date = synchronized(dateFormat) { dateFormat.parse(dateString) } ?: return 0
            date.time
        } catch (ex: ParseException) {
            return 0L
        }

        // A server clock 5000 ms ahead gives 5000. A server clock behind the device gives a
        // negative value.
        return (serverTime - clock.getTimeMillis())
    }
}
