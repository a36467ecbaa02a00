package app.callbacks3

import com.synorio.norbevex.firebasesettings_api.SettingsFirebaseApiModel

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
     * Paired with isLoaded, so callers can tell defaults from fetched values.
     */
    val settings: RemoteSettings
}
