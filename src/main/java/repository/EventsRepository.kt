package repository

import app.prefs.PrefsProvider
import app.prefs.UserStore

/** Holds what the Events calls of the backend need: the service, the network state and the user. */
class EventsRepository(
    val eventsApi: events.EventsApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
