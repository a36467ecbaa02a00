package remote

import app.prefs.AppPrefs
import app.prefs.FlagPrefs
import app.prefs.UserStore

/** Brings the remote settings together with the user, the developer switches and the app's config. */
class RemoteConfigManager(
    val eventHandler: analytics.EventHandler,
    val appPrefs: AppPrefs,
    val developerPrefs: FlagPrefs,
    val userModelPrefs: UserStore,
    val infoLoader: info.InfoLoader,
    val configInteractor: config.ConfigInteractor
)
