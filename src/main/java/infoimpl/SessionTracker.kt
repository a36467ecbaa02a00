package infoimpl

import analytics.EventHandler
import app.prefs.PrefsProvider

/**
 * Follows the user's session through the lobby: each return to the lobby counts, and the analytics
 * events gathered since the last one are sent.
 */
class SessionTracker(
    private val eventHandler: EventHandler,
    private val cachePrefs: PrefsProvider,
) {

    /** When the lobby was first shown in this process (ms), 0 before. */
    var sessionStartedAt: Long = 0L
        private set

    /** How often the lobby was shown in this process. */
    var lobbyResumes: Int = 0
        private set

    fun onLobbyResumed() {
        if (sessionStartedAt == 0L) {
            sessionStartedAt = System.currentTimeMillis()
        }
        lobbyResumes++
        eventHandler.flushEvents()
    }
}
