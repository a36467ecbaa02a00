package app.event

import app.analytics2.EventTracker
import com.appsflyer.deeplink.DeepLinkResult

/** Hands the value of each deep link AppsFlyer finds to the event tracker. */
class DeepLinkListener(private val tracker: EventTracker) : com.appsflyer.deeplink.DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) return
        val value = result.deepLink?.deepLinkValue ?: return
        tracker.logEvent("deep_link_value", value)
    }
}
