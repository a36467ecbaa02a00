package analytics

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.model.local.getAnalytics

/** Logs a prize event through the app's tracker. */
object PrizeEventLogger {
    fun logEvent(eventName: String, prize: ReceivedPrizeModel?) {
        AnalyticsEvents.tracker()?.logPrizeReceived(eventName, prize?.getAnalytics())
    }
}
