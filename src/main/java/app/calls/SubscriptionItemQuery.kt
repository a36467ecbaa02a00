/*
 * A function object that requests the subscription item from the given API.
 */
package app.calls

import app.api.NorbevexApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

internal object SubscriptionItemQuery : (NorbevexApi) -> PublisherFlow<*> {
    override fun invoke(api: NorbevexApi) = api.getSubscriptionItem()
}
