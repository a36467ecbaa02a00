package time

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's clock and its time texts. The clock is the device clock corrected by the offset to
 * the server's clock that the network layer stores from the responses' date header, so countdowns
 * and availability windows sent by the server are measured against the server's time.
 */
object TimeFormatter {

    /** Server time minus device time, in milliseconds. */
    @JvmField
    val serverTimeOffset = AtomicLong(0L)

    /** The least time between two checks of the server's clock. */
    @JvmField
    val minSyncInterval: Long = TimeUnit.HOURS.toMillis(1)

    /** Step of the countdown timers. */
    const val TICK_INTERVAL: Long = 1000L

    @JvmField
    val countdownInterval: Long = TICK_INTERVAL

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + serverTimeOffset.get()

    val currentTime: Long
        @JvmName("currentTimeValue") get() = now()

    fun currentTime(): Long = now()

    fun getCurrentTime(): Long = now()

    fun currentTimeMillis(): Long = now()

    fun currentTimeMs(): Long = now()

    /** The device's time zone offset from UTC now, in seconds. */
    fun getDeviceOffsetInSeconds(): Long =
        TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong())

    fun currentOffsetInSeconds(): Long = getDeviceOffsetInSeconds()

    fun currentOffsetSeconds(): Long = getDeviceOffsetInSeconds()

    /** Hours, minutes and seconds of a span, by a pattern with three number fields. */
    fun formatDuration(millis: Long, pattern: String = "%02d:%02d:%02d"): String {
        val span = millis.coerceAtLeast(0L)
        val hours = TimeUnit.MILLISECONDS.toHours(span)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(span) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(span) % 60
        return String.format(Locale.US, pattern, hours, minutes, seconds)
    }

    fun format(millis: Long, pattern: String = "%02d:%02d:%02d"): String = formatDuration(millis, pattern)

    /** A number of days left. */
    fun format(days: Int): String = formatDaysLeft(days)

    fun formatTime(current: Long): String = formatDuration(current)

    /** A countdown; without hours only minutes and seconds are shown. */
    fun formatCountdown(millis: Long, withHours: Boolean = true): String {
        if (withHours) return formatDuration(millis)
        val span = millis.coerceAtLeast(0L)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(span)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(span) % 60
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    fun formatDaysLeft(days: Int): String =
        if (days == 1) "1 day left" else String.format(Locale.US, "%d days left", days.coerceAtLeast(0))

    /** A time left (the free-round cards' countdown, which their timer counts down); a day or more is told in days. */
    fun formatExpiration(expirationTime: Long): String {
        val left = expirationTime.coerceAtLeast(0L)
        val days = TimeUnit.MILLISECONDS.toDays(left)
        return if (days >= 1) formatDaysLeft(days.toInt()) else formatDuration(left)
    }

    /** An elapsed time (callers pass now minus the moment), in its largest whole unit. */
    fun formatElapsed(elapsedMillis: Long): String {
        val elapsed = elapsedMillis.coerceAtLeast(0L)
        val days = TimeUnit.MILLISECONDS.toDays(elapsed)
        val hours = TimeUnit.MILLISECONDS.toHours(elapsed)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
        return when {
            days > 0 -> "${days}d ago"
            hours > 0 -> "${hours}h ago"
            minutes > 0 -> "${minutes}m ago"
            else -> "${TimeUnit.MILLISECONDS.toSeconds(elapsed)}s ago"
        }
    }
}
