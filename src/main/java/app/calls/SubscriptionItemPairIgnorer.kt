/*
 * A callback taking an unsubscribed and a subscribed item that does nothing with either one.
 */
package app.calls

import com.synorio.norbevex.subscription.api.SubscriptionItemApiModel

object SubscriptionItemPairIgnorer : (SubscriptionItemApiModel, SubscriptionItemApiModel) -> Unit {

    override fun invoke(unsubscribed: SubscriptionItemApiModel, subscribed: SubscriptionItemApiModel) = Unit
}
