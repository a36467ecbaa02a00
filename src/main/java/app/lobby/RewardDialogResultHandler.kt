/*
 * Applies the reward from a finished reward dialog claim in the lobby. An Idle state, any other
 * non-WithResult state and an empty reward all return without effect. Otherwise the reward dialog
 * is tagged as the animation source and progress is hidden. Coins, tickets and free rounds go to
 * the fragment, keys are refreshed only when their count is positive, and an update is registered.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import lobbyflow.AddingAnimationInitiator
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import com.google.android.play.core.assetpacks.a1_2

class RewardDialogResultHandler(private val fragment: LobbyFragment) : (RewardDialogClaimFinished) -> Unit {
    override fun invoke(p1: RewardDialogClaimFinished) {
        if (p1 is RewardDialogClaimFinished.Idle) {
            return
        }
        if (p1 !is RewardDialogClaimFinished.WithResult) return
        val result = p1
        val reward = result.rewardModel
        if (reward.isEmpty()) return
        fragment.viewModel.addingAnimationInitiator = AddingAnimationInitiator.REWARD_DIALOG
        a1_2.hideAllProgress(fragment)
        fragment.handleCoinsReward(reward.coins)
        fragment.handleTicketsReward(reward.tickets)
        fragment.handleFreeRoundReward(reward.personalFreeRounds)
        if ((reward.keys ?: 0) > 0) {
            fragment.viewModel.refreshKeys()
        }
        fragment.viewModel.registerUpdate()
    }
}
