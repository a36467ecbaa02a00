package app.util

/** The app's clock and time texts are time.TimeFormatter; this name is kept for the code that imports it here. */
typealias TimeFormatter = time.TimeFormatter
