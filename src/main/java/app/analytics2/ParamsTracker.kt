package app.analytics2

/**
 * One analytics backend: takes named events with their parameters and pushes the user's data on
 * flush.
 */
interface ParamsTracker {
    fun flush()

    fun logEventWithParams(eventName: String, params: LinkedHashMap<String, Any>)
}
