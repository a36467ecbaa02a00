package app.callbacks3

import app.firebase2.FirebaseSettingsRepository
import com.synorio.norbevex.firebasesettings_api.SettingsFirebaseApiModel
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

    /** Takes the remote info of [type] that the settings repository holds, when it has loaded it. */
    fun load(type: InfoType) {
        FirebaseSettingsRepository.settingsModel?.let { updateSettings(it) }
    }
    /**
     * Paired with isLoaded, so callers can tell defaults from fetched values.
     */
    val settings: RemoteSettings
}
