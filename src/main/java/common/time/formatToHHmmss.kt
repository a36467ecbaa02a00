package common.time

import time.TimeFormatter

/** These milliseconds as a countdown, hh:mm:ss, or mm:ss when withHours is false. */
fun Long.formatToHHmmss(withHours: Boolean): String = TimeFormatter.formatCountdown(this, withHours)
