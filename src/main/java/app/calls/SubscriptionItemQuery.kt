package app.calls

import app.api.NorbevexApi as ClaweeApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

/**
 * Stateless call that fetches the subscription item when invoked.
 */
internal object SubscriptionItemQuery : (ClaweeApi) -> PublisherFlow<*> {
    override fun invoke(api: ClaweeApi) = api.getSubscriptionItem()
}
