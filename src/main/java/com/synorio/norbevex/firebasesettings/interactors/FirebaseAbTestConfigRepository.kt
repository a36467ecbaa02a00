/*
 * Reads A/B test values from Firebase Remote Config and packs them into a parcelable holder.
 * fetchAbTestingParams decides whether the config can be read as it stands or must first be
 * fetched; if a fetch is needed, it suspends in waitForConfigFetch until fetchAndActivate reports
 * success or failure. observeAbTestingParams exposes the same result as an RxJava Single on
 * Dispatchers.IO. All reads share the one lazily created remoteConfig instance, and every key
 * passes through getParamValue.
 */
package com.synorio.norbevex.firebasesettings.interactors

import android.os.Parcelable

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize

object FirebaseAbTestConfigRepository {
    // Skipping yields empty params; otherwise a fetch is awaited unless the last fetch succeeded
    internal suspend fun fetchAbTestingParams(skipWaitingFetch: Boolean): AbTestingParams =
        if (!skipWaitingFetch &&
            (remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS || waitForConfigFetch())
        ) {
            // Each field is read from the currently active config under the key string of the same
            // name, so values from a fetch that just succeeded are already applied here.
            AbTestingParams(
                ABTEST_ACHIEVEMENTS = getParamValue(ABTEST_ACHIEVEMENTS),
                ABTEST_CLAIM_FLOW = getParamValue(ABTEST_CLAIM_FLOW),
                ABTEST_NEW_DAILY_BONUS = getParamValue(ABTEST_NEW_DAILY_BONUS),
                ABTEST_GIFT_BOX = getParamValue(ABTEST_GIFT_BOX),
                ABTEST_INITIAL_BALANCE = getParamValue(ABTEST_INITIAL_BALANCE),
                ABTEST_LOSSES_IN_A_ROW_VIP = getParamValue(ABTEST_LOSSES_IN_A_ROW_VIP),
                ABTEST_PROGRESS_LEVEL = getParamValue(ABTEST_PROGRESS_LEVEL),
                ABTEST_SKILL_LEVEL = getParamValue(ABTEST_SKILL_LEVEL),
                ABTEST_STORE = getParamValue(ABTEST_STORE),
                ABTEST_TICKETS = getParamValue(ABTEST_TICKETS),
                ABTEST_SKILL_TIER = getParamValue(ABTEST_SKILL_TIER),
                ABTEST_COLLECTIONS_GGB_GROUP = getParamValue(ABTEST_COLLECTIONS_GGB_GROUP),
                ABTEST_ECONOMY = getParamValue(ABTEST_ECONOMY),
                ABTEST_OPEN_SKILL_TIERS = getParamValue(ABTEST_OPEN_SKILL_TIERS),
                ABTEST_WR = getParamValue(ABTEST_WR),
                ABTEST_COLLECTIONS_SETTINGS = getParamValue(ABTEST_COLLECTIONS_SETTINGS),
                ABTEST_FTUE_TUTORIAL = getParamValue(ABTEST_FTUE_TUTORIAL),
                ABTEST_DAILY_MISSION = getParamValue(ABTEST_DAILY_MISSION),
                ABTEST_SUBSCRIPTIONS = getParamValue(ABTEST_SUBSCRIPTIONS),
            )
        } else {
            // Also reached when a needed fetch fails: with skipWaitingFetch false, a last status
            // other than success and a failed fetch, waitForConfigFetch yields false and every
            // field is null.
            AbTestingParams()
        }


    /**
     * rxSingle is cold, so the block runs on Dispatchers.IO once per subscription, and its return
     * value becomes the Single's success value.
     */
    fun observeAbTestingParams(skipWaitingFetch: Boolean): Single<AbTestingParams> =
        rxSingle(Dispatchers.IO, GetAbTestingParamsAction(skipWaitingFetch))

    // Blank values count as missing
    fun getParamValue(key: String): String? =
        remoteConfig.getString(key).takeIf { it.isNotBlank() }

    /**
     * Every field defaults to null, so null means either no value was read or the stored string
     * was blank; Parcelize generates the Parcelable code from these constructor properties.
     */
    @Parcelize
    data class AbTestingParams(
        val ABTEST_ACHIEVEMENTS: String? = null,
        val ABTEST_CLAIM_FLOW: String? = null,
        val ABTEST_NEW_DAILY_BONUS: String? = null,
        val ABTEST_GIFT_BOX: String? = null,
        val ABTEST_INITIAL_BALANCE: String? = null,
        val ABTEST_LOSSES_IN_A_ROW_VIP: String? = null,
        val ABTEST_PROGRESS_LEVEL: String? = null,
        val ABTEST_SKILL_LEVEL: String? = null,
        val ABTEST_STORE: String? = null,
        val ABTEST_TICKETS: String? = null,
        val ABTEST_SKILL_TIER: String? = null,
        val ABTEST_COLLECTIONS_GGB_GROUP: String? = null,
        val ABTEST_ECONOMY: String? = null,
        val ABTEST_OPEN_SKILL_TIERS: String? = null,
        val ABTEST_WR: String? = null,
        val ABTEST_COLLECTIONS_SETTINGS: String? = null,
        val ABTEST_FTUE_TUTORIAL: String? = null,
        val ABTEST_DAILY_MISSION: String? = null,
        val ABTEST_SUBSCRIPTIONS: String? = null,
    ) : Parcelable

    /**
     * Each key string matches the field name it fills. Adding a test takes a constant here, a
     * field in AbTestingParams and a line in the constructor call in fetchAbTestingParams.
     */
    private const val ABTEST_ACHIEVEMENTS = "ABTEST_ACHIEVEMENTS"
    private const val ABTEST_CLAIM_FLOW = "ABTEST_CLAIM_FLOW"
    private const val ABTEST_NEW_DAILY_BONUS = "ABTEST_NEW_DAILY_BONUS"
    private const val ABTEST_GIFT_BOX = "ABTEST_GIFT_BOX"
    private const val ABTEST_INITIAL_BALANCE = "ABTEST_INITIAL_BALANCE"
    private const val ABTEST_LOSSES_IN_A_ROW_VIP = "ABTEST_LOSSES_IN_A_ROW_VIP"
    private const val ABTEST_PROGRESS_LEVEL = "ABTEST_PROGRESS_LEVEL"
    private const val ABTEST_SKILL_LEVEL = "ABTEST_SKILL_LEVEL"
    private const val ABTEST_STORE = "ABTEST_STORE"
    private const val ABTEST_TICKETS = "ABTEST_TICKETS"
    private const val ABTEST_SKILL_TIER = "ABTEST_SKILL_TIER"
    private const val ABTEST_COLLECTIONS_GGB_GROUP = "ABTEST_COLLECTIONS_GGB_GROUP"
    private const val ABTEST_ECONOMY = "ABTEST_ECONOMY"
    private const val ABTEST_OPEN_SKILL_TIERS = "ABTEST_OPEN_SKILL_TIERS"
    private const val ABTEST_WR = "ABTEST_WR"
    private const val ABTEST_COLLECTIONS_SETTINGS = "ABTEST_COLLECTIONS_SETTINGS"
    private const val ABTEST_FTUE_TUTORIAL = "ABTEST_FTUE_TUTORIAL"
    private const val ABTEST_DAILY_MISSION = "ABTEST_DAILY_MISSION"
    private const val ABTEST_SUBSCRIPTIONS = "ABTEST_SUBSCRIPTIONS"

    /**
     * Created on first access through getInstance, which uses the default Firebase app, so that
     * app must already be initialized by then.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * 24 hours as seconds, i.e. 86400.
     */
    val DAY_IN_SECONDS = TimeUnit.HOURS.toSeconds(24)

    /**
     * Returns true on any successful fetchAndActivate, even when its task reports that nothing new
     * was activated, since the success listener ignores the task's value.
     */
    private suspend fun waitForConfigFetch() =
        suspendCancellableCoroutine<Boolean> { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener { continuation.resume(true) }
                .addOnFailureListener { continuation.resume(false) }
        }
}
