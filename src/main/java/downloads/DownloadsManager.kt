package downloads

import android.content.Context
import app.callbacks3.SettingsProvider
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SkinStore
import app.prefs.UserStore
import assets.AssetsStore
import assetsapi.AssetsApi
import downloadsapi.DownloadsService

/** Brings the downloaded assets up to date: it holds the services, stores and prefs that takes. */
class DownloadsManager(
    val context: Context,
    val appPrefs: AppPrefs,
    val userModelPrefs: UserStore,
    val cachePrefs: PrefsProvider,
    val assetsPrefs: SkinStore,
    val downloadsService: DownloadsService,
    val assetsApi: AssetsApi,
    val downloadsRepository: DownloadsRepository,
    val assetsStore: AssetsStore,
    val userLevelPrefs: PrefsRegistry,
    val infoLoader: SettingsProvider,
)
