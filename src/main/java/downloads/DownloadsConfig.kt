package downloads

import app.callbacks3.SettingsProvider
import app.prefs.AppPrefs
import app.prefs.PrefsRegistry

/** What the asset downloads go by: the app prefs, the remote settings and the user's level prefs. */
class DownloadsConfig(
    val appPrefs: AppPrefs,
    val infoLoader: SettingsProvider,
    val userLevelPrefs: PrefsRegistry,
)
