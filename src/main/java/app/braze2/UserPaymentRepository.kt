/*
 * Sends events and user identity to Firebase Analytics through AnalyticsHolder:
 * logEventWithParams() copies typed params into a Bundle, and flush() sets the session token as
 * user id plus two string user properties.
 */
package app.braze2

import android.os.Bundle
import app.analytics2.ParamsTracker
import app.firebase2.AnalyticsHolder
import app.prefs.UserStore

class UserPaymentRepository(private val userModelPrefs: UserStore) : ParamsTracker {

    override fun logEventWithParams(eventName: String, params: LinkedHashMap<String, Any>) {
        val firebaseAnalytics = AnalyticsHolder.analytics.value
        val firebaseParams = Bundle().apply {
            params.forEach {
                // Any other value type throws before logEvent, so no part of the event is sent.
                when(it.value) {
                    is Int -> putInt(it.key, it.value as Int)
                    is Boolean -> putBoolean(it.key, it.value as Boolean)
                    is Double -> putDouble(it.key, it.value as Double)
                    is String -> putString(it.key, it.value as String)
                    is Long -> putLong(it.key, it.value as Long)
                    else -> throw IllegalArgumentException("Put in event bundle only: int, boolean, long, double or string")
                }
            }
        }
        firebaseAnalytics.logEvent(eventName, firebaseParams)
    }

    override fun flush() {
        val firebaseAnalytics = AnalyticsHolder.analytics.value
        firebaseAnalytics.setUserId(userModelPrefs.sessionToken)
        firebaseAnalytics.setUserProperty("did_pay", userModelPrefs.progress.value.toString())
        firebaseAnalytics.setUserProperty("is_internal", userModelPrefs.isInternal.toString())
    }
}
