package app.callbacks3

import app.firebase2.FirebaseSettingsRepository
import com.synorio.norbevex.firebasesettings_api.SettingsFirebaseApiModel
import app.firebase.initUnsecuredSettingsJob
import app.firebase.EmojiResultCoroutine
import kotlinx.coroutines.runBlocking
import localization.InfoType

interface SettingsProvider {
    fun updateSettings(apiModel: SettingsFirebaseApiModel)
    /**
     * Flags and integer values are looked up by string key; getIntValue returns null when no value
     * exists.
     */
    fun isFlagEnabled(key: String): Boolean
    fun getIntValue(key: String): Int?

    val isLoaded: Boolean

    /**
     * Loads the remote info of [type] (the app's strings, popups, assets, settings and chat emojis
     * from the realtime database) and runs with its settings. Blocks until the reads are answered, so it is
     * called off the main thread.
     */
    fun load(type: InfoType) {
        runBlocking {
            initUnsecuredSettingsJob()
            FirebaseSettingsRepository.getSettingsFirebaseApiModel()
            EmojiResultCoroutine()(this)
        }
        FirebaseSettingsRepository.settingsModel?.let { updateSettings(it) }
    }
    /**
     * Paired with isLoaded, so callers can tell defaults from fetched values.
     */
    val settings: RemoteSettings
}
