/*
 * Persists app-level flags, counters, timestamps and two JSON strings in SharedPreferences and
 * exposes them through the app.prefs.AppPrefs methods. Each stored value is a typed SharedPrefs
 * entry bound to one key. It is read with delegateGet and written with delegateSet, both given
 * that field's KProperty, which is taken from propertyDelegates by a fixed index. Four entries
 * live in appPreferences and the rest in prefs, so clear wipes only the latter. Login methods and
 * free-play assets pass through JsonMapper on every read and write.
 */
package app.prefs3

import android.content.SharedPreferences
import android.os.Build
import app.json.JsonMapper
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsInt
import app.model.SharedPrefsLong
import app.model.SharedPrefsString
import com.synorio.norbevex.core_prefs_api.free_play.FreePlayLocalAssets
import com.synorio.norbevex.core_prefs_api.login.AllowedLoginMethods
import kotlin.reflect.KProperty

/**
 * prefs backs most entries and is the only store clear() empties; appPreferences is used only
 * while the fields are built and is not kept as a field.
 */
class AppPrefs(
    private val prefs: SharedPreferences,
    appPreferences: SharedPreferences,
) : app.prefs.AppPrefs {

    companion object {
        /**
         * Each entry's position is the index used in `delegateGet`/`delegateSet` below. Inserting
         * or reordering entries shifts every index and pairs a value with the wrong property.
         * `garteRiaState` and `isNotificationAllowed` have no entry because they are handed out as
         * objects rather than read here.
         */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(
            AppPrefs::isBrazeSupported,
            AppPrefs::isAppsFlyerSupported,
            AppPrefs::wasRated,
            AppPrefs::hasClaimed,
            AppPrefs::hasExchanged,
            AppPrefs::completedOnBoarding,
            AppPrefs::completedDemoWelcome,
            AppPrefs::claimKeyPrizesFtueShown,
            AppPrefs::allowedLoginMethods,
            AppPrefs::subscriptionOfferInLobbyLastTimeMillis,
            AppPrefs::saleStatusLastTimeMillis,
            AppPrefs::appLaunchCounter,
            AppPrefs::isSkinFeatureAvailable,
            AppPrefs::freePlayAssetsJson
        )
    }

    /**
     * This entry and the next three are bound to appPreferences, so their values survive clear().
     */
    private val isBrazeSupported = SharedPrefsBoolean(appPreferences, "IS_BRAZE_SUPPORTED", true)
    private val isAppsFlyerSupported =
        SharedPrefsBoolean(appPreferences, "IS_APPSFLYER_SUPPORTED", true)
    /**
     * The last argument is true on API levels below TIRAMISU (33) and false from 33 up, so it
     * depends on the device's OS version.
     */
    private val isNotificationAllowed = SharedPrefsBoolean(
        appPreferences, "IS_NOTIFICATION_ALLOWED",
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    )
    private val wasRated = SharedPrefsBoolean(appPreferences, "USER_SHARED", false)
    private val hasClaimed = SharedPrefsBoolean(prefs, "HAS_CLAIMED", false)
    private val hasExchanged = SharedPrefsBoolean(prefs, "HAS_EXCHANGED", false)
    private val completedOnBoarding = SharedPrefsBoolean(prefs, "WAS_LOGGED_IN", false)
    private val completedDemoWelcome = SharedPrefsBoolean(prefs, "COMPLETED_DEMO_WELCOME", false)
    private val claimKeyPrizesFtueShown =
        SharedPrefsBoolean(prefs, "CLAIM_KEY_PRIZES_FTUE_SHOWN", false)
    /**
     * getProfileStore hands out this object itself, so callers read and write KEYS_FTUE_STATE
     * through it directly.
     */
    private val garteRiaState = SharedPrefsInt(prefs, "KEYS_FTUE_STATE", 0)
    /**
     * Holds AllowedLoginMethods as JSON, written by setFlags and parsed by
     * getAllowedLoginMethods2.
     */
    private val allowedLoginMethods = SharedPrefsString(prefs, "ALLOWED_LOGIN_METHODS")

    private val subscriptionOfferInLobbyLastTimeMillis =
        SharedPrefsLong(prefs, "SUBSCRIPTION_OFFER_IN_LOBBY_LAST_TIME_MILLIS")

    private val saleStatusLastTimeMillis =
        SharedPrefsLong(prefs, "SALE_STATUS_LAST_TIME_REQUEST")

    /**
     * Written by setRetryCount and read by getVersionCode; no method here increments it.
     */
    private val appLaunchCounter = SharedPrefsInt(prefs, "APP_LAUNCH_COUNTER", 0)
    private val isSkinFeatureAvailable =
        SharedPrefsBoolean(prefs, "IS_SKIN_FEATURE_AVAILABLE", false)

    /**
     * Holds FreePlayLocalAssets as JSON, written by saveCredentials and parsed by
     * getFreePlayAssets.
     */
    private val freePlayAssetsJson =
        SharedPrefsString(prefs, "FREE_PLAY_ASSETS")

    /**
     * Sets USER_SHARED in appPreferences to true; isRestored reads the same key and returns true
     * after this call unless another write changes it.
     */
    override fun resetDailyState() {
        wasRated.delegateSet(propertyDelegates[2], true)
    }

    /**
     * Returns COMPLETED_DEMO_WELCOME, which apply2 sets to true.
     */
    override fun isFirstLaunch(): Boolean {
        return completedDemoWelcome.delegateGet(propertyDelegates[6])
    }

    /**
     * Sets HAS_EXCHANGED to true; no method in this class writes false to it.
     */
    override fun commit() {
        hasExchanged.delegateSet(propertyDelegates[4], true)
    }

    override fun apply2() {
        completedDemoWelcome.delegateSet(propertyDelegates[6], true)
    }

    /**
     * Shares IS_SKIN_FEATURE_AVAILABLE with setSoundEnabled, so it returns whatever that setter
     * last stored.
     */
    override fun hasPendingSync(): Boolean {
        return isSkinFeatureAvailable.delegateGet(propertyDelegates[12])
    }

    override fun getLastSyncTime(): Long {
        return saleStatusLastTimeMillis.delegateGet(propertyDelegates[10])
    }

    /**
     * Parses the JSON stored by setFlags. Unlike getFreePlayAssets there is no catch, so any
     * exception from the mapper reaches the caller.
     */
    override fun getAllowedLoginMethods2(): AllowedLoginMethods {
        return JsonMapper().fromJson(
            AllowedLoginMethods::class.java,
            allowedLoginMethods.delegateGet(propertyDelegates[8])
        )
    }

    override fun isFreePlayEnabled(): Boolean {
        return isAppsFlyerSupported.delegateGet(propertyDelegates[1])
    }

    override fun setLastSyncTime(value: Long) {
        saleStatusLastTimeMillis.delegateSet(propertyDelegates[10], value)
    }

    /**
     * Overwrites APP_LAUNCH_COUNTER, the value getVersionCode returns.
     */
    override fun setRetryCount(value: Int) {
        appLaunchCounter.delegateSet(propertyDelegates[11], value)
    }

    /**
     * Returns CLAIM_KEY_PRIZES_FTUE_SHOWN, which flushPending sets to true.
     */
    override fun isOnboarded(): Boolean {
        return claimKeyPrizesFtueShown.delegateGet(propertyDelegates[7])
    }

    /**
     * The four flags go into the AllowedLoginMethods constructor in argument order, so reordering
     * them changes which field each fills in the stored JSON.
     */
    override fun setFlags(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean) {
        allowedLoginMethods.delegateSet(
            propertyDelegates[8],
            JsonMapper().toJson(AllowedLoginMethods(flag1, flag2, flag3, flag4))
        )
    }

    override fun isAdsEnabled(): Boolean {
        return isBrazeSupported.delegateGet(propertyDelegates[0])
    }

    override fun setSoundEnabled(enabled: Boolean) {
        isSkinFeatureAvailable.delegateSet(propertyDelegates[12], enabled)
    }

    /**
     * Writes WAS_LOGGED_IN, the key isTutorialDone reads.
     */
    override fun setVibrationEnabled(enabled: Boolean) {
        completedOnBoarding.delegateSet(propertyDelegates[5], enabled)
    }

    /**
     * Returns the entry object rather than its value, so writes made through it skip this class's
     * methods.
     */
    override fun getProfileStore(): SharedPrefsInt {
        return garteRiaState
    }

    override fun isTutorialDone(): Boolean {
        return completedOnBoarding.delegateGet(propertyDelegates[5])
    }

    override fun getSessionStartTime(): Long {
        return subscriptionOfferInLobbyLastTimeMillis.delegateGet(propertyDelegates[9])
    }

    /**
     * Hands out the appPreferences-backed entry; its value survives clear().
     */
    override fun getSettings(): SharedPrefsBoolean {
        return isNotificationAllowed
    }


    override fun setSessionStartTime(value: Long) {
        subscriptionOfferInLobbyLastTimeMillis.delegateSet(propertyDelegates[9], value)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        isBrazeSupported.delegateSet(propertyDelegates[0], enabled)
    }

    /**
     * Serializes the four arguments, in constructor order, into one FreePlayLocalAssets JSON
     * string under FREE_PLAY_ASSETS.
     */
    override fun saveCredentials(
        topImage: String,
        middleImage: String,
        bottomImage: String,
        behaviorVersion: Long
    ) {
        freePlayAssetsJson.delegateSet(
            propertyDelegates[13],
            JsonMapper().toJson(
                FreePlayLocalAssets(
                    topImage,
                    middleImage,
                    bottomImage,
                    behaviorVersion
                )
            )
        )
    }

    override fun setMusicEnabled(enabled: Boolean) {
        isAppsFlyerSupported.delegateSet(propertyDelegates[1], enabled)
    }

    override fun reloadConfig() {
        hasClaimed.delegateSet(propertyDelegates[3], true)
    }

    override fun isRestored(): Boolean {
        return wasRated.delegateGet(propertyDelegates[2])
    }

    override fun getVersionCode(): Int {
        return appLaunchCounter.delegateGet(propertyDelegates[11])
    }

    override fun flushPending() {
        claimKeyPrizesFtueShown.delegateSet(propertyDelegates[7], true)
    }

    override fun getFreePlayAssets(): FreePlayLocalAssets {
        // If the mapper returns null, !! throws a NullPointerException. That is a
        // RuntimeException, so it is caught like a parse failure and a no-argument
        // FreePlayLocalAssets is returned. Exceptions outside RuntimeException still propagate.
        return try {
            JsonMapper().fromJson(
                FreePlayLocalAssets::class.java,
                freePlayAssetsJson.delegateGet(propertyDelegates[13])
            )!!
        } catch (e: RuntimeException) {
            FreePlayLocalAssets()
        }
    }

    /**
     * Empties only prefs, writing through apply() asynchronously; the four appPreferences entries
     * keep their values.
     */
    override fun clear() {
        prefs.edit().clear().apply()
    }
}
