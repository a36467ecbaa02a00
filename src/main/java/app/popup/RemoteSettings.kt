/*
 * Holds the latest remote settings model and, on each updateSettings call with a non-null model,
 * copies parts of it into preferences, a static service flag and a timeout map. Config starts from
 * a default model, and getIntValue returns null until a timeout is stored.
 */
package app.popup

import app.prefs.AppPrefs
import app.prefs.FlagPrefs
import app.prefs.UserStore
import app.callbacks3.FirebaseSettings
import app.callbacks3.SettingsProvider
import app.services.AppServices
import com.synorio.norbevex.core_network_impl.interceptors.timeout.TimeoutFirebaseKey
import com.synorio.norbevex.firebasesettings_api.SettingsFirebaseApiModel
import java.util.EnumMap

class RemoteSettings(
    private val featureFlags: AppPrefs,
    private val eventFlags: FlagPrefs,
    private val balancePrefs: UserStore
) : SettingsProvider {
    /**
     * Countries missing from the map count as disabled.
     */
    override fun isFlagEnabled(country: String): Boolean =
        config.tcpOnlyCountries[country] ?: false

    /**
     * Lowercasing first makes the match case-insensitive, so TCP and tcp both return true.
     */
    override fun isLoaded(): Boolean = config.rtspTransportProtocol.lowercase() == "tcp"

    private var config: FirebaseSettings = FirebaseSettings(SettingsFirebaseApiModel())

    override fun getSettings(): FirebaseSettings = config

    private val timeouts = EnumMap<TimeoutFirebaseKey, Int>(TimeoutFirebaseKey::class.java)

    override fun updateSettings(settingsModel: SettingsFirebaseApiModel?) {
        // The config is replaced even for a null model, while the copies below are skipped and
        // earlier preference values stay.
        config = FirebaseSettings(settingsModel)

        settingsModel?.apply {
            val startBalanceConfig = INITIAL_BALANCE ?: 0
            balancePrefs.totalPlays = startBalanceConfig

            featureFlags.musicFlag = !(APPSFLYER_DISABLED ?: false)
            featureFlags.pushNotificationsFlag = !(BRAZE_DISABLED ?: false)
            val skinGeneral = SKIN_GENERAL_SETTINGS
            featureFlags.soundsFlag = skinGeneral?.IS_FEATURE_AVAILABLE ?: false


            // Eligible when the list names the user either by exact match or, failing that, case-insensitively by the stored value
            val userList = EASTER_EGGS_ELIGIBLE_USERS
            // A null or blank list gives false. For example, list "a,B" with token "x" and stored
            // value "b" gives true through the case-insensitive match.
            eventFlags.muted = if (userList == null) false
            else {
                !(userList.isBlank() ||
                        !userList.contains(balancePrefs.sessionToken, ignoreCase = false) &&
                        (balancePrefs.walletHistory.get().isBlank() ||
                                !userList.contains(balancePrefs.walletHistory.get(), ignoreCase = true)))
            }

            val redirectToFenvivia = REDIRECT_TO_FENVIVIA_PAYMENT_ANDROID
            AppServices.redirectToFenviviaPayment = redirectToFenvivia ?: false

            // Defaults to 10 when the setting is absent; getIntValue later finds it by the key's
            // enum name.
            timeouts[TimeoutFirebaseKey.CLIENT_RASPBERRY_REQUESTS_TIMEOUT_KEY] =
                CLIENT_RASPBERRY_REQUESTS_TIMEOUT
                    ?: 10
        }

    }

    override fun getIntValue(key: String): Int? {
        return TimeoutFirebaseKey.values().find { k -> k.name == key }?.let { k -> timeouts[k] }
    }
}
