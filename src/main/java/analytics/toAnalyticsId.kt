package analytics

import com.synorio.norbevex.store_api.StoreItemApiModel

/** This store item as the store events report it. */
fun StoreItemApiModel.toAnalyticsId() = StoreAnalytics.toAnalytics(this)
