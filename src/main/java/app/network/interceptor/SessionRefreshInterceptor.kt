package app.network.interceptor

import api.filter.isPublicRequest
import app.login2.EventHandlerHolder
import app.prefs.SessionStore
import app.time.TimeFormatter
import okhttp3.Interceptor
import okhttp3.Response

class SessionRefreshInterceptor(
    private val loginPrefs: SessionStore,
    private val sessionRefresher: EventHandlerHolder,
) : Interceptor {

    /**
     * Before the request proceeds, refreshes the session for a public request when the stored
     * token is blank or expires within 30 seconds.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var refreshRequired = false
        // Locked so the timestamp and token are read together while other threads may be changing
        // them.
        synchronized(this) {
            with(loginPrefs) {
                val currentTimeMillis = TimeFormatter.currentTimeMillis()
                val expirationWindow = currentTimeMillis + EXPIRATION_WINDOW
                // Refresh when the token expires within the window or is missing
                refreshRequired =
                    userAccessTokenExpirationTime < expirationWindow || userAccessToken.isBlank()
            }
        }
        return with(chain) {
            refreshRequired.let { refreshNeeded ->
                if (refreshNeeded && request().isPublicRequest()) sessionRefresher.refreshSession(true)
            }
            // Proceeds with the same request either way; the refresh result is not awaited or
            // checked here.
            proceed(request())
        }
    }

    private companion object {
        const val EXPIRATION_WINDOW = 30000L
    }
}
