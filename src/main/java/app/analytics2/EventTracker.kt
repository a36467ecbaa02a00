package app.analytics2

/** Takes an attribution event as a key and its value (a deep link's parameters). */
interface EventTracker {
    fun logEvent(key: String, value: String)
}
