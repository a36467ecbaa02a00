package api.filter

import app.auth.AuthTokenRefresher
import app.constants.Defaults
import app.prefs.SessionStore
import okhttp3.Authenticator as HttpAuthenticator
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import okhttp3.Route as HttpRoute

class RetryAuthenticator(
    private val loginPrefs: SessionStore,
    private val tokenRefresher: AuthTokenRefresher
) : HttpAuthenticator {

    /**
     *  Returns the original request with the stored access token and an increased retry count,
     *  or null when the request should not be retried.
     */
    override fun authenticate(route: HttpRoute?, response: HttpResponse): HttpRequest? {
        // avoid loop of unauthorized responses
        val request = response.request
        val retryCount = (request.headers["Retry-Count"]?.toIntOrNull() ?: Defaults.ZERO)

        val authHeader = request.headers["Authorization"]

        // When the request already carried a bearer token and a refresh returns a result, no retry
        // is built here.
        if (authHeader?.startsWith("Bearer ") == true && tokenRefresher.refresh(true) != null) {
            return null
        }
        // Non-auth requests get at most two retries: counts 0 and 1 pass, and 2 stops the loop.
        if (!request.pathContains("auth") && retryCount > 1) {
            return null
        }
        // Auth endpoints are never retried, so a failing login cannot recurse.
        if (request.pathContains("auth")) {
            return null
        }
        val newRequest = request.newBuilder()
        val accessToken = loginPrefs.userAccessToken
        newRequest.header("Authorization", "Bearer $accessToken")
        // Stores the incremented count, so a request sent with 1 comes back with 2 and is then
        // refused.
        newRequest.addHeader("Retry-Count", "${retryCount + 1}")
        return newRequest.build()
    }
}
