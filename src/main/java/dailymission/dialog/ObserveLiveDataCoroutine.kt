package dailymission.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.rx.util.subscribeObservableDefault
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialog
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionRewardResult
import com.synorio.norbevex.util.dialogs.dailymission.UpdateDailyMission
import com.synorio.norbevex.util.dialogs.dailymission.model.RewardDailyMissionType
import com.google.android.play.core.assetpacks.a1_2
import app.state.DialogEvent
import flows.toFlow
import extensions.viewLifecycle
import kotlinx.coroutines.flow.FlowCollector
import app.view.ShowTicketsLauncher

/**
 * Collects reward results for the dialog and reacts to each one: animate the reward, advance to
 * the next mission, or dismiss.
 */
internal class ObserveLiveDataCoroutine(private val dialog: DailyMissionDialog) {

    suspend operator fun invoke() {
        // Reward results are only handled while the dialog is resumed
        val rewardResults = dialog.viewModel.rewardResults.toFlow().flowWithLifecycle(
            lifecycle = dialog.viewLifecycle(),
            minActiveState = Lifecycle.State.RESUMED
        )
        // Suspends until the flow completes or the calling coroutine is cancelled, so the caller's
        // scope decides how long this runs.
        rewardResults.collect(RewardResultCollector(dialog))
    }


    private class RewardResultCollector(private val dialog: DailyMissionDialog) :
        FlowCollector<DailyMissionRewardResult> {
        override suspend fun emit(value: DailyMissionRewardResult) {
            when(value) {
                is DailyMissionRewardResult.NextMissionSuccess -> {
                    val nextMission = value.nextMission
                    // With no current mission the result is dropped entirely: no flags change,
                    // nothing is posted and the dialog stays open.
                    val currentMission = dialog.currentMission() ?: return
                    // The flags are set before any animation starts, so the reward is no longer
                    // pending and the dialog counts as animating by the time the callbacks run.
                    dialog.rewardPending = false
                    dialog.animating = true
                    // The next mission is posted under this key before the reward branch runs, so
                    // the receiver gets it even if the animation never finishes.
                    dialog.postResult(
                        UpdateDailyMission.Success(nextMission),
                        "UPDATE_CURRENT_DAILY_MISSION_KEY"
                    )
                    // The branch is chosen by the reward type of the mission just completed, not
                    // the next one.
                    val rewardType = currentMission.rewardType
                    when(rewardType) {
                        RewardDailyMissionType.COINS -> {
                            dialog.navigationViewModel().showLevelAnimation(
                                event = DialogEvent.Loading,
                                onResult = ConfirmDialogAction(
                                    dialog = dialog,
                                    mission = nextMission
                                )
                            )
                        }
                        RewardDailyMissionType.TICKETS -> {
                            val ticketCount = dialog.ticketCount()
                            val onResult = ShowMissionCallback(
                                dialog = dialog,
                                mission = nextMission
                            )
                            // With no binding or ticket view, the animation and its onResult
                            // callback are both skipped.
                            dialog.binding?.let { binding ->
                                binding.ticketView?.let { ticketView ->
                                    ticketView.animateTickets(ticketCount, ShowTicketsLauncher(ticketView, onResult))
                                }
                            }
                        }
                        RewardDailyMissionType.FREE_ROUNDS -> {
                            val ticketCount = dialog.ticketCount()
                            val onResult = CalendarLoadedAction(
                                dialog = dialog,
                                mission = nextMission
                            )
                            val bonusCounterRepository = dialog.viewModel.bonusCounterRepository
                            // A missing counter counts as 0, so 0 free rounds plus a ticket count
                            // of 5 gives 5.
                            val freeRoundsCount =
                                bonusCounterRepository.bonusCounter.current()?.freeRoundsCount ?: 0
                            bonusCounterRepository.updateBonusCount(freeRoundsCount + ticketCount)
                            onResult()
                        }
                        RewardDailyMissionType.KEYS -> {
                            val onResult = TierUpAction(
                                dialog = dialog,
                                mission = nextMission
                            )
                            val ambModel = dialog.viewModel
                            // The keys refresh is subscribed asynchronously and tracked in the
                            // view model's disposables, so onResult runs without waiting for it.
                            a1_2.p(
                                subscribeObservableDefault(ambModel.keysRepository.refreshKeys()),
                                ambModel.disposables
                            )
                            onResult()
                        }
                        RewardDailyMissionType.NONE -> {
                            dialog.dismissDialog(null)
                        }
                    }
                }
                is DailyMissionRewardResult.NextMissionIdle -> {
                    dialog.dismissDialog(null)
                }
            }
        }
    }


}
