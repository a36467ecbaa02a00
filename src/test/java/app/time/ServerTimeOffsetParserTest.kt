/*
 * Feeds ServerTimeOffsetParser date strings and checks the millisecond offset it returns.
 */
package app.time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The server-corrected clock: the offset read from a response's date, and what an unreadable one gives. */
class ServerTimeOffsetParserTest {
    /**
     * Writes a time as an HTTP date: GMT, with English day and month names, to whole seconds only.
     */
    private fun httpDate(millis: Long): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(millis))

    @Test
    fun serverAheadOfTheDeviceGivesAPositiveOffset() {
        val offset = ServerTimeOffsetParser().parse(httpDate(System.currentTimeMillis() + 3_600_000))
        // One hour ahead is 3,600,000 ms. The formatted date drops up to 999 ms, and the clock
        // runs on before parse, so the range allows ten seconds below and one second above.
        assertTrue("offset $offset", offset in 3_590_000..3_601_000)
    }

    @Test
    fun unreadableDateGivesNoOffset() {
        assertEquals(0L, ServerTimeOffsetParser().parse("yesterday"))
    }
}
