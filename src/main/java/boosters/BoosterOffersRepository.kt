package boosters

import app.callbacks3.SettingsProvider
import app.prefs.PrefsProvider
import app.prefs.UserStore
import boostersapi.BoostersApi

/** Holds what the booster offers need: the remote settings, the service, the network state and the user. */
class BoosterOffersRepository(
    val infoLoader: SettingsProvider,
    val boostersApi: BoostersApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore,
)
