package config

import app.callbacks3.SettingsProvider
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.user.api.UserApi
import prefs.PromoPrefs

/** Brings the app-config repository together with the promo prefs, the user, the network state and the remote settings. */
class ConfigInteractor(
    val configApi: UserApi,
    val configRepository: ConfigRepository,
    val promoPrefs: PromoPrefs,
    val userModelPrefs: UserStore,
    val cachePrefs: PrefsProvider,
    val infoLoader: SettingsProvider
)
