/*
 * Refreshes the access token through LoginApi and reacts to failures. The request and the storing
 * of the new token run under a lock on this instance, so concurrent refreshes run one after
 * another and each sends its own request. Analytics and logout handling for the resulting ApiError
 * run after the lock is released. A null return means success.
 */
package app.login2

import analytics.AnalyticsEvent
import app.analytics2.AnalyticsEvents
import com.synorio.norbevex.feature.login.api.model.RefreshAccessTokenRequestModel
import loginapi.LoginApi
import loginapi.StartupCallback
import api.error.ApiError
import api.error.ApiErrorCode
import app.auth.AuthTokenRefresher as TokenRefresher
import app.prefs.SessionStore
import javax.inject.Provider

class EventHandlerHolder(
        private val loginPrefs: SessionStore,
        private val analytics: AnalyticsEvents,
        private val authApi: Provider<LoginApi>,
        private val refreshApi: Provider<StartupCallback>
): TokenRefresher {
    override fun refresh(sendLogout: Boolean): ApiError? {
            val apiError: ApiError? = synchronized(this) {
        analytics.logCategory(AnalyticsEvent.ACCESS_TOKEN_UPDATE)
        // A blank refresh token is only logged, and the request is still sent with it.
        if (loginPrefs.userRefreshToken.isBlank()) {
                analytics.logCategory(AnalyticsEvent.EMPTY_REFRESH_TOKEN_REQUEST)
            }

            val result = authApi.get().refreshToken(RefreshAccessTokenRequestModel(loginPrefs.userRefreshToken)).execute()
            if (result.isSuccessful
                && result.body() != null) {
                loginPrefs.setEmailAndExpirationTimeAccordingToParams(result.body()!!.expiresIn, result.body()!!.accessToken)
                null
            } else {
                ApiError.fromResponse(result)
            }
            }

            if (apiError != null) {
                analytics.logCategory(AnalyticsEvent.UNSUCCESSFUL_TOKEN_UPDATE)
                // Example: refresh(false) with TOKEN_UPDATE_ERROR_RESPONSE logs the event but
                // never logs out, while LOGOUT_REQUIRED logs out whatever sendLogout is.
                when (apiError.code) {
                    ApiErrorCode.TOKEN_UPDATE_ERROR_RESPONSE -> {
                        analytics.logCategory(AnalyticsEvent.UPDATE_TOKEN_ERROR_RESPONSE)
                        if (loginPrefs.isAuthorized() && sendLogout) {
                            refreshApi.get().sendLogout()
                        }
                    }
                    ApiErrorCode.SESSION_EXPIRED -> {
                        // This only sets the expiry flag; no logout is sent here.
                        loginPrefs.isSessionExpired.set(true)
                    }
                    ApiErrorCode.LOGOUT_REQUIRED -> {
                        refreshApi.get().sendLogout()
                    }
                    else -> {}
                }
                return apiError
            }

            return null
        }
}
