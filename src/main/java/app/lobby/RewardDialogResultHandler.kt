package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.event.RewardDialogEvent
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import com.google.android.play.core.assetpacks.a1_2

/**
 * Handles the outcome of the reward dialog; only a result with a reward changes balances.
 */
class RewardDialogResultHandler(private val fragment: LobbyFragment) : (RewardDialogClaimFinished) -> Unit {
    override fun invoke(p1: RewardDialogClaimFinished) {
        if (p1 is RewardDialogClaimFinished.Idle) {
            return
        }
        // Any state other than Idle or WithResult is ignored as well.
        if (p1 !is RewardDialogClaimFinished.WithResult) return
        val result = p1
        // The first queued reward dialog event is dropped even when the reward turns out empty.
        fragment.eventManager?.queue?.firstOrNull { it is RewardDialogEvent }?.let {
            fragment.eventManager?.queue?.remove(it)
        }
        val reward = result.rewardModel
        // An empty reward stops here, so no source, balance or keys update happens.
        if (reward.isEmpty()) return
        fragment.viewModel.rewardSource = RewardSource.AD_VIDEO_REWARDS
        a1_2.O0(fragment)
        fragment.updateCoins(reward.coins)
        fragment.updateTickets(reward.tickets)
        fragment.updatePersonalFreeRounds(reward.personalFreeRounds)
        // Null keys count as 0, so keys are refreshed only for a positive grant.
        if ((reward.keys ?: 0) > 0) {
            fragment.viewModel.refreshKeys()
        }
        fragment.viewModel.onRewardClaimed()
    }
}
