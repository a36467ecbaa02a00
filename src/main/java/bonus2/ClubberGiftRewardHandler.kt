/*
 * Handles a clubber gift by clearing its banner and rebuilding the item list. When the gift
 * carries rewards, it then emits a dialog showing the tickets, coins and free rounds.
 */
package bonus2

import com.synorio.norbevex.subscription.api.SubscriptionClubberGift
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import app.machine.navigation.BonusNavigation

class ClubberGiftRewardHandler(private val viewModel: BonusFragmentViewModel) :
    (SubscriptionClubberGift?) -> Unit {

    override fun invoke(gift: SubscriptionClubberGift?) {
        // The banner is cleared even for a null or empty gift, so the list drops it whatever the
        // rewards are.
        viewModel.subscriptionClubberGiftBanner = null
        viewModel.rebuildItems()

        val rewards = gift?.rewards

        if (rewards != null && !rewards.isEmpty()) {
            val rewardModel = RewardDialogDataModel(
                rewards.tickets,
                rewards.coins,
                rewards.personalFreeRounds,
                null
            )
            viewModel.updateValue(
                viewModel.stateFlow,
                BonusNavigation.ShowReceiveRewardDialog(rewardModel)
            )
        }
    }
}
