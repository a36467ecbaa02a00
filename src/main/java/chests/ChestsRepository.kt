package chests

import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.UserStore
import chestsapi.ChestsApi

/** Holds what the chests calls need: the service, the app prefs, the user and the network state. */
class ChestsRepository(
    val chestsApi: ChestsApi,
    val appPrefs: AppPrefs,
    val userModelPrefs: UserStore,
    val cachePrefs: PrefsProvider,
)
