/*
 * Reads A/B test parameters from Firebase Remote Config and packs them into an AbTestingParams
 * object. getRemoteSettingsAbTest first suspends in awaitFetch, which either resumes at once or
 * fetches and activates the config, then reads each key through getStringParam. The remoteConfig
 * instance is built lazily on first use, with its fetch settings applied once at that point.
 */
package app.firebase2

import app.billing.impl.PurchaseResultListener
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object FirebaseAbTestConfigRepository {

    /**
     * Remote Config keys; each maps to the AbTestingParams field of the same name.
     */
    private const val PARAM_ACHIEVEMENTS = "ABTEST_ACHIEVEMENTS"
    private const val PARAM_CLAIM_FLOW = "ABTEST_CLAIM_FLOW"
    private const val PARAM_NEW_DAILY_BONUS = "ABTEST_NEW_DAILY_BONUS"
    private const val PARAM_GIFT_BOX = "ABTEST_GIFT_BOX"
    private const val PARAM_INITIAL_BALANCE = "ABTEST_INITIAL_BALANCE"
    private const val PARAM_LOSSES_IN_A_ROW_VIP = "ABTEST_LOSSES_IN_A_ROW_VIP"
    private const val PARAM_PROGRESS_LEVEL = "ABTEST_PROGRESS_LEVEL"
    private const val PARAM_SKILL_LEVEL = "ABTEST_SKILL_LEVEL"
    private const val PARAM_STORE = "ABTEST_STORE"
    private const val PARAM_TICKETS = "ABTEST_TICKETS"

    private const val PARAM_WR = "ABTEST_WR"
    private const val PARAM_COLLECTIONS_SETTINGS = "ABTEST_COLLECTIONS_SETTINGS"
    private const val PARAM_SKILL_TIER = "ABTEST_SKILL_TIER"
    private const val PARAM_COLLECTIONS_GGB_GROUP = "ABTEST_COLLECTIONS_GGB_GROUP"
    private const val PARAM_ECONOMY = "ABTEST_ECONOMY"
    private const val PARAM_OPEN_SKILL_TIERS = "ABTEST_OPEN_SKILL_TIERS"
    private const val PARAM_DAILY_MISSION = "ABTEST_DAILY_MISSION"
    private const val PARAM_FTUE_TUTORIAL = "ABTEST_FTUE_TUTORIAL"

    private const val PARAM_SUBSCRIPTIONS = "ABTEST_SUBSCRIPTIONS"

    /**
     * 24 hours, or 86,400 seconds; fetches within this interval of the last one reuse cached
     * values.
     */
    private val CACHE_EXPIRATION_SECONDS = TimeUnit.HOURS.toSeconds(24)

    /**
     * Returns the default AbTestingParams() without any fetch when resetCache is true, or when
     * awaitFetch yields false; otherwise every field holds the remote value or null.
     */
    suspend fun getRemoteSettingsAbTest(resetCache: Boolean): AbTestingParams {

        if (!resetCache && awaitFetch()) {
            return AbTestingParams(
                ABTEST_ACHIEVEMENTS = getStringParam(PARAM_ACHIEVEMENTS),
                ABTEST_CLAIM_FLOW = getStringParam(PARAM_CLAIM_FLOW),
                ABTEST_NEW_DAILY_BONUS = getStringParam(PARAM_NEW_DAILY_BONUS),
                ABTEST_GIFT_BOX = getStringParam(PARAM_GIFT_BOX),
                ABTEST_INITIAL_BALANCE = getStringParam(PARAM_INITIAL_BALANCE),
                ABTEST_LOSSES_IN_A_ROW_VIP = getStringParam(PARAM_LOSSES_IN_A_ROW_VIP),
                ABTEST_PROGRESS_LEVEL = getStringParam(PARAM_PROGRESS_LEVEL),
                ABTEST_SKILL_LEVEL = getStringParam(PARAM_SKILL_LEVEL),
                ABTEST_STORE = getStringParam(PARAM_STORE),
                ABTEST_TICKETS = getStringParam(PARAM_TICKETS),
                ABTEST_SKILL_TIER = getStringParam(PARAM_SKILL_TIER),
                ABTEST_COLLECTIONS_GGB_GROUP = getStringParam(PARAM_COLLECTIONS_GGB_GROUP),
                ABTEST_ECONOMY = getStringParam(PARAM_ECONOMY),
                ABTEST_OPEN_SKILL_TIERS = getStringParam(PARAM_OPEN_SKILL_TIERS),
                ABTEST_WR = getStringParam(PARAM_WR),
                ABTEST_COLLECTIONS_SETTINGS = getStringParam(PARAM_COLLECTIONS_SETTINGS),
                ABTEST_FTUE_TUTORIAL = getStringParam(PARAM_FTUE_TUTORIAL),
                ABTEST_DAILY_MISSION = getStringParam(PARAM_DAILY_MISSION),
                ABTEST_SUBSCRIPTIONS = getStringParam(PARAM_SUBSCRIPTIONS)
            )
        }

        return AbTestingParams()
    }

    /**
     * Suspends until the config is usable; the continuation resumes with true from the status
     * check or from ConfigResultListener when fetchAndActivate completes, and the result is cast
     * to Boolean.
     */
    private suspend fun awaitFetch(): Boolean =
        suspendCancellableCoroutine<Any?> { cont ->
            // -1 means the last fetch succeeded, so no new fetch is needed
            if (remoteConfig.info.lastFetchStatus == -1) cont.resume(true)
            else {
                // The completion listener resumes with true even if the fetch failed, so reads
                // then fall back to values already active or to defaults.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(ConfigResultListener(cont))
                    .addOnFailureListener(PurchaseResultListener(cont))
            }
        } as Boolean

    /**
     * A missing or whitespace-only value, such as "  ", becomes null rather than a string.
     */
    private fun getStringParam(paramKey: String) =
        remoteConfig.getString(paramKey)
            .let {
                if (it.isBlank()) {
                    null
                } else {
                    it
                }
            }

    /**
     * First access applies the settings asynchronously without waiting, so the very first fetch
     * may start before they take effect.
     */
    private val remoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = CACHE_EXPIRATION_SECONDS
                // A fetch that takes longer than 20 seconds fails.
                fetchTimeoutInSeconds = 20L
            })
        }
    }
}
