package login

import analytics.EventHandler
import android.content.Context
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.UserStore
import buildconfig.AppBuildConfig
import config.ConfigLoader
import config.ConfigRepository
import device.DeviceIdentity
import loginflow.LoginRefresher
import signin.SignInClient
import tracking.AttributionTracker

/**
 * Holds what signing in needs: the device, the app config, the attribution tracker, the login
 * service and token refresher, the sign-in client and the user's prefs.
 */
class LoginManager(
    val context: Context,
    val appBuildConfig: AppBuildConfig,
    val deviceIdentity: DeviceIdentity,
    val configRepository: ConfigRepository,
    val configLoader: ConfigLoader,
    val attributionTracker: AttributionTracker,
    val loginApi: LoginApi,
    val eventHandler: EventHandler,
    val loginRefresher: LoginRefresher,
    val signInClient: SignInClient,
    val appPrefs: AppPrefs,
    val loginPrefs: SessionStore,
    val userModelPrefs: UserStore,
    val userLevelPrefs: PrefsRegistry,
    val cachePrefs: PrefsProvider,
)
