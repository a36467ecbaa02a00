package app.network.interceptor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import api.filter.isPublicRequest
import api.filter.pathContains
import app.analytics2.AnalyticsEvents
import app.analytics2.ErrorCategory
import app.prefs.SessionStore
import app.prefs.UserStore
import app.view.callbacks.ViewCallbacks
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeadersInterceptor(
    private val loginPrefs: SessionStore,
    private val userModelPrefs: UserStore,
    private val eventHandler: AnalyticsEvents,
    private val appBuildConfig: ViewCallbacks,
    private val context: Context,
) : Interceptor {

    @SuppressLint("HardwareIds")
    override fun intercept(chain: Interceptor.Chain): Response {
        return with(chain) {
            val originalRequest = request()
            val requestBuilder = originalRequest.newBuilder()
            // Statistic-event requests get the platform version instead of the device id; every
            // other request gets the device id.
            val isEventClientStatistic = originalRequest.pathContains(EVENT_CLIENT_STATISTIC)
            val isGoogleRequest = originalRequest.pathContains(GOOGLEAPIS)
            with(requestBuilder) {
                appBuildConfig.onShow()
                addHeader(DEVICE_PLATFORM, ANDROID_PLAY_STORE)
                if (!isEventClientStatistic) {
                    addHeader(
                        XUSER_DEVICEID,
                        Settings.Secure.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    )
                }
                if (isEventClientStatistic) {
                    addHeader(DEVICE_PLATFORM_VERSION, Build.VERSION.SDK_INT.toString())
                }
                addHeader(DEVICE_MODEL, "${Build.MANUFACTURER} ${Build.MODEL}")
                appBuildConfig.onHide()
                addHeader(APP_VERSION, APP_VERSION_NAME)
                addHeader(CONTENT_TYPE, APPJSON)
                // Only non-Google public requests carry the user's credentials
                if (!isGoogleRequest && originalRequest.isPublicRequest()) {
                    // A blank token adds no credentials and logs an error instead, and the request
                    // still goes out.
                    if (!loginPrefs.userAccessToken.isBlank()) {
                        // header() rather than addHeader() replaces any Authorization value the
                        // request already had, so exactly one is sent.
                        header(AUTHORIZATION, "$BEARER_KEY_WORD${loginPrefs.userAccessToken}")
                        val sessionId = userModelPrefs.sessionId.orEmpty()
                        // An empty session id adds no session-id header.
                        if (sessionId.isNotEmpty()) {
                            addHeader(XSESSION_ID, sessionId)
                        }
                    } else {
                        eventHandler.logError(ErrorCategory.EMPTY_ACCESS_TOKEN_REQUEST)
                    }
                }
                // Everything above only edits the builder; the original request is untouched and
                // the built copy is what proceeds.
                return@with proceed(build())
            }
        }
    }

    private companion object {
        const val EVENT_CLIENT_STATISTIC = "event-client-statistic"
        const val GOOGLEAPIS = "googleapis"
        const val DEVICE_PLATFORM = "X-Device-Platform"
        const val ANDROID_PLAY_STORE = "android-play-store"
        const val XUSER_DEVICEID = "X-User-DeviceId"
        const val DEVICE_PLATFORM_VERSION = "X-Device-Platform-Version"
        const val DEVICE_MODEL = "X-Device-Model"
        const val APP_VERSION = "X-App-Version"
        const val APP_VERSION_NAME = "9.2.1.1212.0"
        const val CONTENT_TYPE = "Content-Type"
        const val APPJSON = "application/json"
        const val AUTHORIZATION = "Authorization"
        const val BEARER_KEY_WORD = "Bearer "
        const val XSESSION_ID = "X-Session-Id"
    }
}
