package analytics

import com.synorio.norbevex.store_api.StoreItemApiModel

/** Logs a store item event through the app's tracker. */
object PurchaseEventLoggingTool {
    fun logStoreItemEvent(eventName: String, item: StoreItemApiModel?) {
        AnalyticsEvents.tracker()?.logStoreItemClick(eventName, item?.let { StoreAnalytics.toAnalytics(it) })
    }
}
