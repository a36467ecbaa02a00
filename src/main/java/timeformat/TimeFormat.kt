package timeformat

import time.TimeFormatter

/** A span of milliseconds as hours, minutes and seconds. */
fun Long.format(): String = TimeFormatter.formatDuration(this)
