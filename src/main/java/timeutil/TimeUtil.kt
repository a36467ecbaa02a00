package timeutil

import time.TimeFormatter
import java.util.concurrent.TimeUnit

/** Whole hours in a span of milliseconds. */
fun Long.hoursOf(): Long = TimeUnit.MILLISECONDS.toHours(this)

/** A span of milliseconds as hours, minutes and seconds. */
fun Long.timeFormat(): String = TimeFormatter.formatDuration(this)
