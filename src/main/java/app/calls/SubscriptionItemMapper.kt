package app.calls

import com.synorio.norbevex.api.subscription.SubscriptionListApiModel

/** The first offer of a subscription offer list; a list without offers fails the request. */
object SubscriptionItemMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        (value as SubscriptionListApiModel).items.firstOrNull() ?: throw NoSuchElementException("No subscription offer")
}
