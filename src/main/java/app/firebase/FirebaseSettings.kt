package app.firebase

import app.firebase2.FirebaseSettingsRepository
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The settings the app reads from the realtime database: the unsecured ones (strings, popups,
 * assets) that initUnsecuredSettingsJob loads, the secure "settings/" node that
 * [initSettingsAnalytics] loads, and the flags observed in real time.
 */
object FirebaseSettings {

    enum class SettingsStatus {
        NOT_INITIALIZED,
        FINISHED,
        ERROR,
    }

    /** Runs the settings reads; a failed read does not cancel the others. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** State of the unsecured settings load. */
    val status = MutableStateFlow(SettingsStatus.NOT_INITIALIZED)

    private val secureStatus = MutableStateFlow(SettingsStatus.NOT_INITIALIZED)

    /** State of the secure settings load started by [initSettingsAnalytics]. */
    val secureSettingsState: StateFlow<SettingsStatus> get() = secureStatus

    /** The sign-up screen waits for the unsecured settings (its strings and popups). */
    val signUpSettingsState: StateFlow<SettingsStatus> get() = status

    var refundDoesntMoveNetworkError = false

    /** A timeout quits the game only when the settings say the retry has a timeout. */
    val quitOnTimeoutEnabled: Boolean
        get() = (FirebaseSettingsRepository.settingsModel?.GAME_RETRY_TIMEOUT ?: 0L) > 0L

    /**
     * Loads the secure settings and starts observing the real-time flags. Called again after a
     * failed load.
     */
    fun initSettingsAnalytics() {
        secureStatus.value = SettingsStatus.NOT_INITIALIZED
        scope.launch {
            FirebaseSettingsRepository.getSettingsFirebaseApiModel()
            secureStatus.value =
                if (FirebaseSettingsRepository.settingsModel != null) SettingsStatus.FINISHED else SettingsStatus.ERROR
        }
        scope.launch { observeRealtimeSettings() }
    }

    fun getPopup(key: String): PopupFirebaseApiModel? = FirebaseSettingsRepository.popupsModel?.values?.get(key)

    /** The text of [key] in the user's language, or "" while strings are not loaded. */
    fun getTranslation(key: String): String = FirebaseSettingsRepository.stringsModel?.getStringByKey(key) ?: ""

    fun translate(key: String): String = getTranslation(key)
}
