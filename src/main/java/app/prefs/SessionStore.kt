package app.prefs

import app.model.SharedPrefsBoolean

/** The session: tokens, guest/banned/login-type flags (implemented by app.prefs3.UserSessionPrefs). */
interface SessionStore {
    var isUserAuthorizationTypeSignUp: Boolean
    val isGuest: SharedPrefsBoolean
    val isBanned: SharedPrefsBoolean
    val isFacebookLogin: SharedPrefsBoolean
    val isSessionExpired: SharedPrefsBoolean
    var userAccessToken: String
    var userAccessTokenExpirationTime: Long
    fun setEmailAndExpirationTimeAccordingToParams(expiresIn: Int, accessToken: String)
    var userRefreshToken: String
    fun setUserInfoAndSendAnalytics(refreshToken: String)
    var firebaseToken: String
    val hasFirebaseToken: Boolean
    var pushToken: String
    var googleAnalyticsId: String?

    /** Whether the session holds an access token, so that authorized requests can be made. */
    fun isAuthorized(): Boolean = userAccessToken.isNotBlank()

    /** Whether the session is ready for the secure startup steps (it is authorized). */
    fun isReady(): Boolean = isAuthorized()
}
