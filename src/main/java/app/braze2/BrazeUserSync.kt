/*
 * Mirrors the local user profile into Braze user attributes and forwards analytics events to Braze
 * as custom events or purchases. flush() first matches the Braze user to the session token. It
 * then walks a fixed series of fields, pushing each one when it differs from a value read from
 * brazePrefs, or whenever brazePrefs.isNotificationsOn() is true, and then calling a brazePrefs
 * setter with the new value. logEventWithParams() routes events by name and by whether params
 * exist, and logEventProperties() turns params into typed Braze properties.
 */
package app.braze2

import android.content.Context
import app.analytics2.ParamsTracker
import app.avatar.AbTestGroup
import app.avatar.SubscriptionTiers
import app.braze.BrazeInitializer
import app.prefs.AppPrefs
import app.prefs.PrefsRegistry
import app.prefs.SettingsPrefs
import app.prefs.UserStore
import math.MathUtils
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import java.math.BigDecimal

class BrazeUserSync(
    context: Context,
    private val appPrefs: AppPrefs,
    private val brazePrefs: SettingsPrefs,
    private val userLevelPrefs: PrefsRegistry,
    private val userModelPrefs: UserStore,
) : ParamsTracker {
    /**
     * Resolved on first access; flush() and logEventWithParams() check
     * BrazeInitializer.initialized before they reach it.
     */
    private val braze by lazy { Braze.getInstance(context) }

    override fun flush() {
        if (!appPrefs.isAdsEnabled() || !BrazeInitializer.initialized) return
        // A missing current user compares as null, so it triggers changeUser unless the token is
        // also null.
        if (braze.currentUser?.userId != userModelPrefs.sessionToken) {
            braze.changeUser(userModelPrefs.sessionToken)
        }
        // Read again after changeUser so attributes go to the switched user; if there is still no
        // user, the whole sync is skipped, including resetSettings().
        val brazeUser = braze.currentUser ?: return
        with(brazePrefs) {
            // Pattern for every block below: with isNotificationsOn() true, each condition holds,
            // so each attribute is resent whatever the stored comparison value is.
            if (this.getRegion() != userModelPrefs.email.get() || brazePrefs.isNotificationsOn()) {
                brazeUser.setEmail(userModelPrefs.email.get())
                setLocale(userModelPrefs.email.get())
            }
            if (this.getThemeName() != userModelPrefs.firstName.get() || brazePrefs.isNotificationsOn()) {
                brazeUser.setFirstName(userModelPrefs.firstName.get())
                setLanguageCode(userModelPrefs.firstName.get())
            }
            if (this.getCountry() != userModelPrefs.lastName.get() || brazePrefs.isNotificationsOn()) {
                brazeUser.setLastName(userModelPrefs.lastName.get())
                setThemeName(userModelPrefs.lastName.get())
            }
            if (this.isAdsRemoved() != userModelPrefs.claimed.value || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute("didClaim", userModelPrefs.claimed.value)
                setAutoPlay(userModelPrefs.claimed.value)
            }
            if (this.isHapticsEnabled() != userModelPrefs.banned.value || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute("Is Ban", userModelPrefs.banned.value)
                setHapticsEnabled(userModelPrefs.banned.value)
            }
            if (this.isTutorialShown() != userModelPrefs.progress.value || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute("isVIP", userModelPrefs.progress.value)
                setMusicEnabled(userModelPrefs.progress.value)
            }
            // With wins 3 and isSoundEnabled() false, didWin=true is sent and commitChanges()
            // runs. With wins 0, a forced pass sends didWin=false without commitChanges().
            if ((!this.isSoundEnabled() && userModelPrefs.wins.value > 0) || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute("didWin", userModelPrefs.wins.value > 0)
                if (!brazePrefs.isNotificationsOn()) commitChanges()
            }
            if (this.getLocale() != userModelPrefs.phone.get() || brazePrefs.isNotificationsOn()) {
                brazeUser.setPhoneNumber(userModelPrefs.phone.get())
                setRegion(userModelPrefs.phone.get())
            }
            if (userModelPrefs.balance.value != this.getRetryLimit() || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute("balance", userModelPrefs.balance.value)
                setVolumeLevel(userModelPrefs.balance.value)
            }
            // A zero duration removes the attribute only when getDeadline() is nonzero. Value 0
            // with stored 7 unsets it, while value 0 with stored 0 sends 0 only when forced;
            // setDeadline below runs after either branch.
            if (userModelPrefs.deliveryDurationInDays.value == 0L && this.getDeadline() != 0L) {
                brazeUser.unsetCustomUserAttribute("free_delivery_duration_in_days")
            } else if (userModelPrefs.deliveryDurationInDays.value != this.getDeadline() || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomAttribute(
                    "free_delivery_duration_in_days",
                    userModelPrefs.deliveryDurationInDays.value
                )
            }
            setDeadline(userModelPrefs.deliveryDurationInDays.value)
            if (userModelPrefs.profitLevel != this.getQualityLevel() || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute("profitLevel", userModelPrefs.profitLevel)
                setSessionCount(userModelPrefs.profitLevel)
            }
            if (userLevelPrefs.userTier.value != this.getSessionCount() || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute(
                    "userCurrentSkillTier",
                    userLevelPrefs.userTier.value
                )
                setRetryLimit(userLevelPrefs.userTier.value)
            }

            // Greater-than rather than inequality, so a smaller purchasesAmount is not sent unless
            // forced; the sent value is scaled by 100, passed through MathUtils.round and divided
            // by 100.
            if (userModelPrefs.purchasesAmount.value > getMultiplier() || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute(
                    "overallDeposit",
                    MathUtils.round(userModelPrefs.purchasesAmount.value * 100.0) / 100.0
                )
                setMultiplier(userModelPrefs.purchasesAmount.value)
            }

            if (userModelPrefs.starGroup != this.getLanguageCode() || brazePrefs.isNotificationsOn()) {
                // The NULL_404 sentinel removes is_superstar instead of sending that text, yet
                // setCountry still stores the sentinel for later comparisons.
                if (userModelPrefs.starGroup == "NULL_404") {
                    brazeUser.unsetCustomUserAttribute("is_superstar")
                } else {
                    brazeUser.setCustomUserAttribute("is_superstar", userModelPrefs.starGroup)
                }
                setCountry(userModelPrefs.starGroup)
            }
            // Compared against previousPlayerType in userModelPrefs rather than brazePrefs, and
            // that value is updated only when this block runs.
            if (userModelPrefs.playerType.value != userModelPrefs.previousPlayerType.get() || brazePrefs.isNotificationsOn()) {
                // Users outside the A/B test get all four subscription attributes removed; inside
                // it, each one is set as a boolean.
                if (!SubscriptionTiers.isInAbTest(userModelPrefs)) {
                    brazeUser.unsetCustomUserAttribute("is_subscriber")
                    brazeUser.unsetCustomUserAttribute("is_past_subscriber")
                    brazeUser.unsetCustomUserAttribute("1_week_delivery_active")
                    brazeUser.unsetCustomUserAttribute("is_demo_user")
                } else {
                    brazeUser.setCustomUserAttribute(
                        "is_subscriber", SubscriptionTiers.isSubscriber(userModelPrefs)
                    )
                    brazeUser.setCustomUserAttribute(
                        "1_week_delivery_active",
                        userModelPrefs.abTestGroup == AbTestGroup.VIP_WITH_DELIVERY
                    )
                    brazeUser.setCustomUserAttribute(
                        "is_past_subscriber",
                        userModelPrefs.abTestGroup == AbTestGroup.PAST_SUBSCRIBER
                    )
                    brazeUser.setCustomUserAttribute(
                        "is_demo_user", SubscriptionTiers.isPercent95(
                            userModelPrefs
                        )
                    )
                }

                userModelPrefs.previousPlayerType.set(userModelPrefs.playerType.value)
            }

            if (userModelPrefs.freePlayBalance != this.getVolumeLevel() || brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomAttribute("free_play_balance", userModelPrefs.freePlayBalance)
                setQualityLevel(userModelPrefs.freePlayBalance)
            }

            if (brazePrefs.isNotificationsOn()) {
                brazeUser.setCustomUserAttribute("isSkillTierLobby", true)
            }
            brazePrefs.resetSettings()
        }
    }

    /**
     * Empty params become a plain custom event, except ecommerce_purchase, which always goes
     * through logEventProperties so that it is logged as a purchase.
     */
    override fun logEventWithParams(eventName: String, params: LinkedHashMap<String, Any>) {
        if (!BrazeInitializer.initialized) return
        if (params.isNotEmpty()) {
            logEventProperties(eventName, params)
        } else if (eventName == "ecommerce_purchase") {
            logEventProperties(eventName, params)
        } else braze.logCustomEvent(eventName)
    }

    fun logEventProperties(eventName: String, params: LinkedHashMap<String, Any>) {
        if (eventName == "ecommerce_purchase") {
            // A price stored as Int falls back to 0.0, because only a Double passes this cast.
            val productId = params["package_id"] as? String ?: ""
            val price = params["package_price"] as? Double ?: 0.0
            val currencyIso = params["currency"] as? String ?: ""
            braze.logPurchase(productId, currencyIso, BigDecimal.valueOf(price))
        } else {
            val properties = BrazeProperties()
            // Any value other than Int, Boolean, Double, Long or String throws before
            // logCustomEvent, so the event is dropped and the exception reaches the caller.
            params.forEach { paramPair ->
                when (paramPair.value) {
                    is Int -> properties.addProperty(paramPair.key, paramPair.value as Int)
                    is Boolean -> properties.addProperty(paramPair.key, paramPair.value as Boolean)
                    is Double -> properties.addProperty(paramPair.key, paramPair.value as Double)
                    is Long -> properties.addProperty(paramPair.key, paramPair.value as Long)
                    is String -> properties.addProperty(paramPair.key, paramPair.value as String)
                    else -> throw IllegalArgumentException("Put in event bundle only: int, boolean, long, double or string")
                }
            }
            braze.logCustomEvent(eventName, properties)
        }
    }
}
