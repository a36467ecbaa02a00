package app.lobby

import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.great_claw.api.model.local.Reward
import com.synorio.norbevex.ui.lobby.LobbyFragment

/**
 * Applies each claimed reward, and moves on to the next dialog after a grand prize or a close.
 */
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
                            val manager = viewModel.bonusCounterManager
                            val counter = manager.bonusCounterSource.currentBonusCounter()
                            // A missing bonus counter counts as zero, so the new total is just the
                            // reward amount.
                            manager.setFreeRoundsCount((counter?.freeRoundsCount ?: 0) + amount)
                        }
                        is Reward.CountableReward.Keys -> receiver.viewModel.refreshKeys()
                        is Reward.CountableReward.Tickets -> receiver.viewModel.addTickets(reward.amount)
                        is Reward.TimedReward.HappyHour -> receiver.viewModel.fetchHappyHour(false)
                        is Reward.TimedReward.Tier -> receiver.viewModel.refreshTier()
                        is Reward.TimedReward.XpBoost -> receiver.viewModel.refreshXpBoost()
                        else -> Unit
                    }
                }
                if (grandPrize) {
                    // Only a grand prize moves the dialog queue on here; other claims leave it as
                    // is.
                    receiver.dialogManager?.showNext(null)
                }
            }
            is IxnoDorDialogResult.Closed -> receiver.dialogManager?.showNext(null)
            else -> Unit
        }
    }
}
