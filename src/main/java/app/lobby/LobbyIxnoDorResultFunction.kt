/*
 * Applies the outcome of the IxnoDor dialog to the lobby. In a ready-to-claim result, each reward
 * is routed to the matching view model refresh or counter update. The fragment's dialog queue is
 * told the dialog finished for a grand prize or on close. Errors and other results do nothing.
 */
package app.lobby

import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.great_claw.api.model.local.Reward
import com.synorio.norbevex.ui.lobby.LobbyFragment

class LobbyIxnoDorResultFunction(private val receiver: LobbyFragment) :
    (IxnoDorDialogResult) -> Unit {
    override fun invoke(result: IxnoDorDialogResult) {
        when (result) {
            is IxnoDorDialogResult.ErrorOccurred -> Unit
            is IxnoDorDialogResult.ReadyToClaimReward -> {
                val rewards = result.rewards
                val grandPrize = result.isGrandPrize
                for (reward in rewards) {
                    when (reward) {
                        is Reward.CountableReward.FreeRounds -> {
                            val viewModel = receiver.viewModel
                            val amount = reward.amount
                            val manager = viewModel.bonusRepository
                            val counter = manager.bonusCounter.getValue()
                            // Adds to the current free-rounds count and treats a missing counter
                            // as 0. Example: a counter of 3 and a reward of 5 stores 8.
                            manager.setFreeRoundsCount((counter?.freeRoundsCount ?: 0) + amount)
                        }
                        is Reward.CountableReward.Keys -> receiver.viewModel.refreshKeys()
                        is Reward.CountableReward.Tickets -> receiver.viewModel.onTicketsEarned(reward.amount)
                        is Reward.TimedReward.HappyHour -> receiver.viewModel.openHappyHour(false)
                        is Reward.TimedReward.Tier -> receiver.viewModel.refreshUser()
                        is Reward.TimedReward.XpBoost -> receiver.viewModel.refreshUser()
                        else -> Unit
                    }
                }
                // For a prize that is not the grand prize, the dialog queue is not advanced here.
                if (grandPrize) {
                    receiver.dialogQueue?.onDialogFinished(null)
                }
            }
            is IxnoDorDialogResult.Closed -> receiver.dialogQueue?.onDialogFinished(null)
            else -> Unit
        }
    }
}
