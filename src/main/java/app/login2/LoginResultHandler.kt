/*
 * Base UserLoader for login responses. Its onNext, fixed for all subclasses, stores the returned
 * tokens in SessionStore, sets vibration from the new-user flag and logs token analytics.
 */
package app.login2

import analytics.AnalyticsEvent
import app.analytics2.AnalyticsEvents
import com.synorio.norbevex.feature.login.api.model.LoginResponse
import app.user.session.UserLoader
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.UserStore

internal abstract class LoginResultHandler(
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    val eventHandler: AnalyticsEvents,
    val loginPrefs: SessionStore,
    val appPrefs: AppPrefs
) : UserLoader<LoginResponse>(networkPrefs, userModelPrefs) {
    final override fun onNext(t: LoginResponse) {
        // New users start with vibration off: isNewUser true stores false, and false stores true.
        appPrefs.setVibrationEnabled(!t.isNewUser)
        loginPrefs.userAccessToken = t.accessToken
        loginPrefs.userRefreshToken = t.refreshToken
        loginPrefs.firebaseToken = t.firebaseToken
        eventHandler.logCategory(AnalyticsEvent.ACCESS_TOKEN_UPDATED)
        eventHandler.logSkinSelected(AnalyticsEvent.REFRESH_TOKEN_UPDATED, "")
        // These checks read the stored values back, so they flag blank tokens from the response
        // after those tokens were saved.
        if (loginPrefs.userAccessToken.isBlank()) {
            eventHandler.logSkinSelected(AnalyticsEvent.ACCESS_TOKEN_EMPTY, "")
        }
        if (loginPrefs.userRefreshToken.isBlank()) {
            eventHandler.logSkinSelected(AnalyticsEvent.REFRESH_TOKEN_EMPTY, "")
        }
    }
}
