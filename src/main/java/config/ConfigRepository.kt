package config

import analytics.EventHandler
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.user.api.UserApi

/** Holds what the app-config calls need: the user service, the network state, the user and the event handler. */
class ConfigRepository(
    val configApi: UserApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore,
    val eventHandler: EventHandler
)
