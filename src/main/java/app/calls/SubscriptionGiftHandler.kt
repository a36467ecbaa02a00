/*
 * On a gift response whose first item is present and non-null, adds one to the gift count through
 * RewardsInteractor. An empty item list changes nothing.
 */
package app.calls

import com.synorio.norbevex.subscription.api.SubscriptionClubberGiftApiResponse

class SubscriptionGiftHandler(private val handler: RewardsInteractor) : (SubscriptionClubberGiftApiResponse) -> Unit {
    override fun invoke(p1: SubscriptionClubberGiftApiResponse) {
        if (p1.items.firstOrNull() != null) {
            RewardsInteractor.updateGiftCount(handler, (1))
        }
    }
}
