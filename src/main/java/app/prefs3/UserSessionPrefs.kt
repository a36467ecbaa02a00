/*
 * Stores the user's session state in SharedPreferences: status flags, access and refresh tokens
 * with the access expiry, and Firebase and analytics identifiers. Each of the two setter methods
 * writes a token, logs an update event, and logs a second event when the stored token is empty.
 * Analytics is fetched from the DependencyModule on each log call, not when the object is built.
 */
package app.prefs3

import android.content.SharedPreferences
import app.analytics2.AnalyticsEvents
import app.analytics2.ErrorCategory
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsLong
import app.model.SharedPrefsString
import app.prefs.SessionStore
import app.di.DependencyModule
import app.time.TimeFormatter
import text.StringUtils

class UserSessionPrefs(
    private val analyticsLazy: DependencyModule<AnalyticsEvents>,
    prefs: SharedPreferences
) : SessionStore {

    override var isUserAuthorizationTypeSignUp: Boolean by SharedPrefsBoolean(prefs, "USER_IS_USER_AUTHORIZATION_TYPE_SIGN_UP", false)

    /**
     * Status flags are exposed as pref objects so callers get and set them directly.
     */
    override val isGuest: SharedPrefsBoolean = SharedPrefsBoolean(
        preferences = prefs,
        key = "USER_IS_GUEST",
        default = false
    )

    override val isBanned: SharedPrefsBoolean = SharedPrefsBoolean(
        preferences = prefs,
        key = "USER_IS_BANNED",
        default = false
    )

    override val isSessionExpired: SharedPrefsBoolean = SharedPrefsBoolean(
        preferences = prefs,
        key = "USER_IS_SESSION_EXPIRED",
        default = false
    )

    override val isFacebookLogin: SharedPrefsBoolean = SharedPrefsBoolean(
        preferences = prefs,
        key = "USER_IS_FACEBOOK_LOGIN",
        default = false
    )

    override var userAccessToken: String by SharedPrefsString(prefs, "USER_ACCESS_TOKEN")

    /**
     * No default is passed, so the value for a missing key comes from SharedPrefsLong.
     */
    override var userAccessTokenExpirationTime: Long by SharedPrefsLong(prefs, "USER_ACCESS_TOKEN_EXPIRES_TIME")

    override fun setEmailAndExpirationTimeAccordingToParams(expiresIn: Int, accessToken: String) {
        userAccessToken = accessToken
        // Expiry is now() plus expiresIn, e.g. now 1000 and expiresIn 3600 give 4600; expiresIn is
        // added unscaled, so it must use the same unit as now().
        userAccessTokenExpirationTime = TimeFormatter.now() + expiresIn
        // The update event is logged for every call, even when the new token is empty.
        analyticsLazy.get().logSkinSelected(ErrorCategory.ACCESS_TOKEN_UPDATED, "")
        // Checks the value read back from prefs after the write, so an empty token passed in logs
        // both events.
        if (StringUtils.isEmptyString(userAccessToken)) {
            analyticsLazy.get().logSkinSelected(ErrorCategory.ACCESS_TOKEN_EMPTY, "")
        }
    }

    override var userRefreshToken: String by SharedPrefsString(prefs, "USER_REFRESH_TOKEN")

    override fun setUserInfoAndSendAnalytics(refreshToken: String) {
        // Write first so the emptiness check below sees the value just stored.
        userRefreshToken = refreshToken
        analyticsLazy.get().logSkinSelected(ErrorCategory.REFRESH_TOKEN_UPDATED, "")
        if (StringUtils.isEmptyString(userRefreshToken)) {
            analyticsLazy.get().logSkinSelected(ErrorCategory.REFRESH_TOKEN_EMPTY, "")
        }
    }

    override var firebaseToken: String by SharedPrefsString(prefs, "FIREBASE_TOKEN")

    /**
     * Re-reads firebaseToken on each access; an empty stored token counts as none.
     */
    override val hasFirebaseToken: Boolean get() = !StringUtils.isEmptyString(firebaseToken)

    override var pushToken: String by SharedPrefsString(prefs, "FIREBASE_PUSH_TOKEN")

    override var googleAnalyticsId: String? by SharedPrefsString(prefs, "GOOGLE_ANALYTICS_ID")
}
