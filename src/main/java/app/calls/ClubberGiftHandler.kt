/*
 * Callback for a subscription gift that ignores the gift itself and resets the interactor's bonus
 * count to zero.
 */
package app.calls

import com.synorio.norbevex.subscription.api.SubscriptionClubberGift

internal class ClubberGiftHandler(private val viewModel: RewardsInteractor) : (SubscriptionClubberGift) -> Unit {
    override fun invoke(gift: SubscriptionClubberGift) {
        viewModel.updateBonusCount(0)
    }
}
