package app.time

/** The app's server-corrected clock and time texts are time.TimeFormatter; this name is kept for the code that imports it here. */
typealias TimeFormatter = time.TimeFormatter

/** The app clock's current time (see TimeFormatter.now). */
fun now(): Long = TimeFormatter.now()

/** This duration in milliseconds as hours, minutes and seconds. */
fun Long.asTimeString(): String = TimeFormatter.formatDuration(this)

fun Long.format(): String = TimeFormatter.formatDuration(this)
