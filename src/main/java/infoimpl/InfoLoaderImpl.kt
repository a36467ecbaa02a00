package infoimpl

import app.callbacks3.RemoteSettings
import app.callbacks3.SettingsProvider
import com.synorio.norbevex.firebasesettings_api.SettingsFirebaseApiModel
import com.synorio.norbevex.core_network_impl.interceptors.timeout.TimeoutFirebaseKey
import app.prefs.AppPrefs
import app.prefs.FlagPrefs as DeveloperPrefs

/**
 * Holds the remote settings the app runs with: defaults until the first settings model arrives
 * through updateSettings, then that model's values. Flags and numbers are read by the model's
 * field names (for example "SESSION_LENGTH").
 */
class InfoLoaderImpl(
    val appPrefs: AppPrefs,
    val developerPrefs: DeveloperPrefs,
    val userModelPrefs: Any?,
) : SettingsProvider {

    @Volatile
    private var model: SettingsFirebaseApiModel? = null

    @Volatile
    override var settings: RemoteSettings = RemoteSettings(null)
        private set

    override val isLoaded: Boolean get() = model != null

    override fun updateSettings(apiModel: SettingsFirebaseApiModel) {
        model = apiModel
        settings = RemoteSettings(apiModel)
    }

    override fun isFlagEnabled(key: String): Boolean = valueOf(key) == true

    override fun getIntValue(key: String): Int? = (valueOf(key) as? Number)?.toInt() ?: timeout(key)

    /** A request timeout by its TimeoutFirebaseKey name: the settings' value, 10 s when they have none. */
    private fun timeout(key: String): Int? = model?.takeIf { key == TimeoutFirebaseKey.CLIENT_RASPBERRY_REQUESTS_TIMEOUT_KEY.name }
        ?.let { it.CLIENT_RASPBERRY_REQUESTS_TIMEOUT ?: 10 }

    private fun valueOf(key: String): Any? {
        val current = model ?: return null
        return try {
            current.javaClass.getDeclaredField(key).run {
                isAccessible = true
                get(current)
            }
        } catch (e: NoSuchFieldException) {
            null
        }
    }
}
