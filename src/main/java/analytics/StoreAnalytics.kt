package analytics

import app.analytics2.StoreItemAnalytics
import com.synorio.norbevex.store_api.StoreItemApiModel

/** A store item as the store events report it. */
object StoreAnalytics {
    fun toAnalytics(item: StoreItemApiModel) = StoreItemAnalytics(
        coins = item.coins,
        formattedPrice = item.price.toString(),
        currency = item.currency,
        position = item.pos,
        color = item.color,
        itemId = item.id,
    )
}
