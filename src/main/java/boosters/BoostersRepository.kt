package boosters

import app.prefs.PrefsProvider
import app.prefs.UserStore
import boostersapi.BoostersApi

/** Holds what the boosters calls need: the service, the network state and the user. */
class BoostersRepository(
    val boostersApi: BoostersApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore,
)
