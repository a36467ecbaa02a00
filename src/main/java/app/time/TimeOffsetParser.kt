package app.time

// Offset between device and server time

interface TimeOffsetParser {
    /**
     * Returns server minus device time in milliseconds.
     */
    fun parse(dateString: String): Long
}
