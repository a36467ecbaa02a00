package app.time

import app.analytics2.AnalyticsEvents
import app.prefs.TimerPrefs
import interceptors.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Response
import time.TimeFormatter

/** Reads the server time from each response's "date" header and stores the offset to the device time. */
class ServerTimeInterceptor(
    private val timeParser: ServerTimeOffsetParser,
    private val eventHandler: AnalyticsEvents,
    private val promotionPrefs: TimerPrefs
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val response = realChain.proceed(realChain.request)
        val dateString = response.headers.get("date") ?: return response

        val syncTime = TimeFormatter.serverTimeOffset
        // The offset is stored on every response with a date header, before the interval check.
        syncTime.set(timeParser.parse(dateString))

        // Only check again once the minimum interval since the last recorded check has passed
        val sessionDuration = (TimeFormatter.now() - promotionPrefs.serverTimeSyncLastTimeMillis)
        if (sessionDuration < TimeFormatter.minSyncInterval) {
            return response
        }

        // Report offsets larger than 30 seconds and record the time of the check
        if (Math.abs(syncTime.get()) > 30 * 1000) {
            eventHandler.lastSeen = syncTime.get()
            promotionPrefs.serverTimeSyncLastTimeMillis = TimeFormatter.now()
        }

        return response
    }
}
