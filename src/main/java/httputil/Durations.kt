package httputil

import java.util.concurrent.TimeUnit

object Durations {
    /**
     * The duration in milliseconds, for a timeout setting named name: it must not be negative,
     * fit in an int, and a non-zero duration must not round down to 0.
     */
    @JvmStatic
    fun checkDuration(name: String, duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "$name < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "$name too large." }
        require(millis != 0L || duration <= 0L) { "$name too small." }
        return millis.toInt()
    }
}
