package repository

import app.prefs.PrefsProvider
import app.prefs.UserStore

/** Holds what the profile calls of the backend need: the settings, the service, the network state and the user. */
class ProfileRepository(
    val infoLoader: info.InfoLoader,
    val api: api.ServerApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
