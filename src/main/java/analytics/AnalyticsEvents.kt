package analytics

import app.analytics.EventRegistry
import app.analytics.GameEventTracker
import app.stream.GameSessionManager

/**
 * Events of [EventRegistry] logged from places that hold no tracker: they go through the tracker
 * the app created (every GameEventTracker registers itself with GameSessionManager).
 */
object AnalyticsEvents {

    /** The registered event of [name], or null when the registry does not know it. */
    fun find(name: String): Entry? = EventRegistry.getEvent(name)?.let { Entry(it) }

    /** The tracker the app created last, or null before there is one. */
    fun tracker(): GameEventTracker? =
        GameSessionManager.listeners.filterIsInstance<GameEventTracker>().lastOrNull()

    class Entry(private val event: app.analytics.AnalyticsEvent) {
        /** Sends the event with [params]; nothing happens while no tracker exists. */
        fun log(params: Map<String, Any>) {
            tracker()?.sendEvent(event, HashMap<String, Any?>(params))
        }
    }
}
