package missions

import app.prefs.PrefsProvider
import app.prefs.TimerPrefs
import app.prefs.UserStore
import missionsapi.MissionsApi

/** Holds what the daily missions calls of the backend need. */
class MissionsRepository(
    val cachePrefs: PrefsProvider,
    val storePrefs: TimerPrefs,
    val userModelPrefs: UserStore,
    val missionsApi: MissionsApi
)
