package app.time

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's clock and its time texts. The clock is the device clock corrected by the offset to the
 * server's clock that ServerTimeInterceptor takes from the responses' Date headers, so timers of
 * offers and events end when the server says they do.
 */
object TimeFormatter {

    /** Server clock minus device clock, in milliseconds (0 until a response brought a date). */
    @JvmField
    val serverTimeOffset = AtomicLong(0L)

    /** The shortest time between two server-time syncs that are reported. */
    const val minSyncInterval: Long = 60 * 60 * 1000L

    /** The step of the countdown timers, in milliseconds. */
    const val countdownInterval: Long = 1000L
    const val TICK: Long = 1000L
    const val TICK_INTERVAL: Long = 1000L

    private const val DEFAULT_PATTERN = "%02d:%02d:%02d"

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + serverTimeOffset.get()

    @JvmStatic
    fun currentTimeMillis(): Long = now()

    @JvmStatic
    fun currentTimeMs(): Long = now()

    @JvmStatic
    fun currentTime(): Long = now()

    @JvmStatic
    fun getCurrentTime(): Long = now()

    val currentTime: Long
        @JvmName("currentTimeValue") get() = now()

    /** The device's time zone offset from UTC at this moment, in seconds. */
    @JvmStatic
    fun getDeviceOffsetInSeconds(): Long =
        TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong())

    @JvmStatic
    fun currentOffsetInSeconds(): Long = getDeviceOffsetInSeconds()

    @JvmStatic
    fun currentOffsetSeconds(): Long = getDeviceOffsetInSeconds()

    /** Hours, minutes and seconds of the duration through the pattern; negative durations count as 0. */
    @JvmStatic
    @JvmOverloads
    fun formatDuration(millis: Long, pattern: String = DEFAULT_PATTERN): String {
        val total = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0L))
        return String.format(Locale.US, pattern, total / 3600, total % 3600 / 60, total % 60)
    }

    @JvmStatic
    @JvmOverloads
    fun format(millis: Long, pattern: String = DEFAULT_PATTERN): String = formatDuration(millis, pattern)

    @JvmStatic
    fun formatTime(current: Long): String = formatDuration(current)

    /** A countdown; with days, a duration of a day or more starts with its whole days ("2d 03:04:05"). */
    @JvmStatic
    @JvmOverloads
    fun formatCountdown(millis: Long, withDays: Boolean = false): String {
        val days = TimeUnit.MILLISECONDS.toDays(millis.coerceAtLeast(0L))
        return if (withDays && days > 0) {
            "${days}d " + formatDuration(millis - TimeUnit.DAYS.toMillis(days))
        } else {
            formatDuration(millis)
        }
    }

    /** The time left until the expiration time (a timestamp), as a countdown with days. */
    @JvmStatic
    fun formatExpiration(expirationTime: Long): String = formatCountdown(expirationTime - now(), true)

    @JvmStatic
    fun formatDaysLeft(days: Int): String = if (days == 1) "1 day" else "$days days"

    /** How long ago something happened, in its largest whole unit ("3d", "5h", "12m", "40s"). */
    @JvmStatic
    fun formatElapsed(millis: Long): String {
        val elapsed = millis.coerceAtLeast(0L)
        return when {
            elapsed >= TimeUnit.DAYS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toDays(elapsed)}d"
            elapsed >= TimeUnit.HOURS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toHours(elapsed)}h"
            elapsed >= TimeUnit.MINUTES.toMillis(1) -> "${TimeUnit.MILLISECONDS.toMinutes(elapsed)}m"
            else -> "${TimeUnit.MILLISECONDS.toSeconds(elapsed)}s"
        }
    }
}

/** The app clock's current time (see TimeFormatter.now). */
fun now(): Long = TimeFormatter.now()

/** This duration in milliseconds as hours, minutes and seconds. */
fun Long.asTimeString(): String = TimeFormatter.formatDuration(this)

fun Long.format(): String = TimeFormatter.formatDuration(this)
