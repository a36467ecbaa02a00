package ex

import httputil.Durations
import java.util.concurrent.TimeUnit

object b_2 {
    /** A timeout setting in milliseconds, checked as Durations.checkDuration does. */
    @JvmStatic
    fun b(name: String, duration: Long, unit: TimeUnit): Int = Durations.checkDuration(name, duration, unit)
}
