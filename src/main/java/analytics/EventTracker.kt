/*
 * Analytics sink contract: record named events with string parameters, flush, clear.
 */
package analytics

interface EventTracker {
    fun flush()
    fun trackEvent2(name: String, params: Map<String, String>)
    fun clear()
}
