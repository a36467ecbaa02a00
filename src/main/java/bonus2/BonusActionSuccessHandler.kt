package bonus2

import com.synorio.norbevex.subscription.api.SubscriptionClubberGift
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

/**
 * Final success of the clubber gift claim: the gift is shown by ClubberGiftRewardHandler before
 * this runs, so only the free rounds it may have added are refreshed here.
 */
class BonusActionSuccessHandler(private val viewModel: BonusFragmentViewModel) : (SubscriptionClubberGift?) -> Unit {
    override fun invoke(gift: SubscriptionClubberGift?) {
        viewModel.refreshFreeRounds()
    }
}
