/*
 * Forwards named events with parameters to AppsFlyer, and on flush tags the shared SDK instance
 * with the session token as customer user ID and the stored email. flush does nothing when free
 * play is off, while logEventWithParams forwards without that check.
 */
package app.analytics3

import android.content.Context
import app.analytics2.ParamsTracker
import app.prefs.AppPrefs
import app.prefs.UserStore
import com.appsflyer.AppsFlyerLib

/**
 * Sends events to the AppsFlyer server
 */
class AppsFlyerTracker(
    private val context: Context,
    private val appPrefs: AppPrefs,
    private val userModelPrefs: UserStore
) : ParamsTracker {
    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()

    override fun flush() {
        if (!appPrefs.isFreePlayEnabled()) return
        appsFlyerLib.setCustomerUserId(userModelPrefs.sessionToken)
        appsFlyerLib.setUserEmails(userModelPrefs.email.get())
    }

    override fun logEventWithParams(eventName: String, params: LinkedHashMap<String, Any>) {
        appsFlyerLib.logEvent(context, eventName, params)
    }
}
