/*
 * Shows the rewards from a finished reward-dialog claim. Idle and empty reward models stop early;
 * otherwise progress is hidden and coins, tickets and personal free rounds are displayed.
 */
package app.store.observers

import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import com.google.android.play.core.assetpacks.a1_2

class SubscriptionGiftHandler(private val fragment: StoreContainerFragment) : (RewardDialogClaimFinished) -> Unit {
    override fun invoke(finished: RewardDialogClaimFinished) {
        val pair = when (finished) {
            RewardDialogClaimFinished.Idle -> return
            is RewardDialogClaimFinished.WithResult -> finished.rewardModel
        }
        if (pair.isEmpty()) {
            return
        }
        a1_2.hideAllProgress(fragment)
        fragment.showCoins(pair.coins)
        // Coins are shown even when the pager binding is null, but tickets and free rounds need
        // it.
        val binding = fragment.pagerBinding ?: return
        fragment.showTickets(binding, pair.tickets)
        fragment.showFreeRounds(binding, pair.personalFreeRounds)
    }
}
