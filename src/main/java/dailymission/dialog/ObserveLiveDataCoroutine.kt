/*
 * Collects the dialog view model's state and reacts to each NextMissionState. On Success it stores
 * the next mission as the dialog result and marks the dialog as animating. It then plays a reward
 * effect picked by the finished mission's reward type and binds the next mission when that effect
 * finishes. On NextMissionIdle, or a NONE reward, it closes the dialog through navigation. invoke
 * suspends for as long as collection runs.
 */
package dailymission.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialog
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialog.Companion.bindMission
import com.synorio.norbevex.util.dialogs.dailymission.NextMissionState
import com.synorio.norbevex.util.dialogs.dailymission.UpdateDailyMission
import com.synorio.norbevex.util.dialogs.dailymission.model.RewardDailyMissionType
import app.state.DialogEvent
import kotlinx.coroutines.flow.FlowCollector
import app.view.ShowTicketsLauncher

internal class ObserveLiveDataCoroutine(private val dialog: DailyMissionDialog) {

    suspend operator fun invoke() {
        // Reward results are only handled while the dialog is resumed
        val rewardResults = dialog.viewModel.state.flowWithLifecycle(
            lifecycle = dialog.viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.RESUMED
        )
        // Collection is cancelled when the view lifecycle drops below RESUMED and starts again
        // when it returns.
        rewardResults.collect(RewardResultCollector(dialog))
    }


    /**
     * This collector is stateless and does all its work through the dialog passed in.
     */
    private class RewardResultCollector(private val dialog: DailyMissionDialog) :
        FlowCollector<NextMissionState> {
        override suspend fun emit(value: NextMissionState) {
            when(value) {
                is NextMissionState.Success -> {
                    val nextMission = value.nextMission
                    // With no ongoing mission the state is dropped: no flag, result or animation
                    // changes.
                    val currentMission = dialog.getOngoingMission() ?: return
                    dialog.pendingRefresh = false
                    dialog.animating = true
                    // The Success result goes out under this key before any animation runs, so the
                    // caller gets it even if the effect never completes.
                    dialog.setResult(
                        UpdateDailyMission.Success(nextMission),
                        "UPDATE_CURRENT_DAILY_MISSION_KEY"
                    )
                    val rewardType = currentMission.rewardType
                    // Every reward ends by showing the next mission on the bottom card.
                    val showNextMission: () -> Unit = { dialog.bindMission(nextMission) }
                    when(rewardType) {
                        RewardDailyMissionType.COINS -> {
                            dialog.navigationViewModel.showLevelAnimation(
                                levelAnimationType = DialogEvent.Loading,
                                onComplete = showNextMission
                            )
                        }
                        RewardDailyMissionType.TICKETS -> {
                            // The reward amount sets how many tickets to animate. If the dialog
                            // has no binding, nothing plays and the next mission isn't bound.
                            val ticketCount = dialog.getRewardAmountValue()
                            val onResult = showNextMission
                            dialog.binding?.let { binding ->
                                binding.ticketView.let { ticketView ->
                                    ticketView.animateTickets(ticketCount, ShowTicketsLauncher(ticketView, onResult))
                                }
                            }
                        }
                        RewardDailyMissionType.FREE_ROUNDS -> {
                            val ticketCount = dialog.getRewardAmountValue()
                            val onResult = showNextMission
                            val bonusCounterRepository = dialog.viewModel.bonusRepository
                            // A missing counter counts as zero. With 3 stored free rounds and a
                            // reward of 2, updateBonusCount receives 5; with no counter it
                            // receives 2.
                            val freeRoundsCount =
                                bonusCounterRepository.bonusCounter.getValue()?.freeRoundsCount ?: 0
                            bonusCounterRepository.updateBonusCount(freeRoundsCount + ticketCount)
                            // There is no animation for free rounds, so the next mission is bound
                            // at once.
                            onResult()
                        }
                        RewardDailyMissionType.KEYS -> {
                            // The keys are reloaded by the lobby when this dialog reports its close.
                            showNextMission()
                        }
                        RewardDailyMissionType.NONE -> {
                            // A NONE reward never binds the next mission, even though the result
                            // was already set above.
                            dialog.closeDialogThroughNavigation(null)
                        }
                    }
                }
                is NextMissionState.NextMissionIdle -> {
                    // An idle state closes the dialog without setting a result or touching the
                    // animation flags.
                    dialog.closeDialogThroughNavigation(null)
                }
            }
        }
    }


}
