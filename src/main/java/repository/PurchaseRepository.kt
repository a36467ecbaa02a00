package repository

import app.prefs.PrefsProvider
import app.prefs.TimerPrefs
import app.prefs.UserStore

/** Holds what the purchase calls of the backend need, with the store's stored state. */
class PurchaseRepository(
    val api: api.ServerApi,
    val storePrefs: TimerPrefs,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
