package app.lobby

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.animation.playShakeAnimation
import app.dialog.BasePopupFragment
import app.injection.PrizesContainerFragmentAction
import app.injection.ReceiveRewardDialogAction
import app.injection.ToDemoUnlockFullExperienceAction
import app.lifecycle.viewLifecycle
import app.lifecycle.viewLifecycleScope
import app.navigation.navigateForResult
import app.navigation.navigateTo
import app.popup.PopupType
import app.state.DialogEvent
import app.ui.util.ScheduledAnimator
import com.synorio.norbevex.core_arch.MainNavigationInverted
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.LobbyNavigation
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LobbyNavigationObserver(
    private val scope: CoroutineScope,
    private val fragment: LobbyFragment
) {

    /**
     * Each collector runs in its own coroutine so a slow or suspended handler never blocks the
     * other three streams; all four stop when the scope is cancelled.
     */
    fun observe() {
        scope.launch { rewardDialogCollector() }
        scope.launch { lobbyNavigationCollector() }
        scope.launch { invertedNavigationCollector() }
        scope.launch { demoRoomStateCollector() }
    }

    private suspend fun rewardDialogCollector() {
        // Collected only while the view is RESUMED, so a reward dialog is never opened over a
        // paused screen; the value waits in the flow until the next resume.
        fragment.lobbyViewModel().rewardDialogState
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.RESUMED)
            .collect(RewardDialogHandler(fragment))
    }

    private suspend fun lobbyNavigationCollector() {
        // Navigation events are collected from STARTED, so they keep arriving while a dialog
        // covers the lobby and only pause once the view is stopped.
        fragment.lobbyViewModel().navigationEvents
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.STARTED)
            .collect(LobbyNavigationHandler(fragment))
    }

    private suspend fun invertedNavigationCollector() {
        fragment.navigationViewModel.screenEffects
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.STARTED)
            .collect(InvertedNavigationHandler(fragment))
    }

    private suspend fun demoRoomStateCollector() {
        fragment.lobbyViewModel().demoRoomState()
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.STARTED)
            .collect(DemoRoomStateHandler(fragment))
    }

    private class RewardDialogHandler(
        private val fragment: LobbyFragment
    ) : FlowCollector<RewardDialogDataModel?> {
        override suspend fun emit(value: RewardDialogDataModel?) {
            fragment.lobbyViewModel().apply {
                if (value != null) {
                    analytics.endSession()
                    val bannerName = PopupType.DEMO_ROOM_BANNER
                    analytics.setLevel(3)
                    bannerEvents.logBanner(bannerName.toString())
                    dispatch(LobbyNavigation.ShowRewardDialog(value))
                    // Drop the replayed reward once it has been handled
                    (rewardDialogState as? MutableSharedFlow<*>)?.resetReplayCache()
                }
            }
        }
    }

    private class LobbyNavigationHandler(
        private val fragment: LobbyFragment
    ) : FlowCollector<LobbyNavigation> {
        override suspend fun emit(value: LobbyNavigation) {
            when (value) {
                LobbyNavigation.ShowLoading -> {
                    fragment.navigationViewModel.showLevelAnimation(DialogEvent.Loading)
                }

                is LobbyNavigation.DemoLowBalance -> {
                    // Demo dialogs go through the dialog queue rather than navigating directly, so
                    // they are shown one at a time; if the view has no queue the event is dropped.
                    fragment.dialogQueue?.enqueue(value)
                }

                is LobbyNavigation.DemoWinnersOffer -> {
                    fragment.dialogQueue?.enqueue(value)
                }

                is LobbyNavigation.FullGameAccess -> {
                    fragment.dialogQueue?.enqueue(value)
                }

                is LobbyNavigation.UnlockFullExperience -> {
                    fragment.navigateTo(
                        action = ToDemoUnlockFullExperienceAction(
                            value.gameSessionId,
                            value.fromLowBalanceDialog,
                            false
                        )
                    )
                }

                LobbyNavigation.HideBanner -> {
                    // Pending navigated actions are cleared before the banner is hidden, so none
                    // of them fires after it is gone.
                    fragment.clearNavigatedActions()
                    fragment.binding?.ticketView?.visibility = View.GONE
                }

                is LobbyNavigation.Dismiss -> {
                    fragment.dialogQueue?.enqueue(value)
                    // The Dismiss event is enqueued first and the queue is then told a dialog
                    // finished, so clearing happens after the dismiss is already in line.
                    if (value.clearQueue) {
                        fragment.dialogQueue?.onDialogFinished(null)
                    }
                }

                is LobbyNavigation.ShowRewardDialog -> {
                    fragment.navigateTo(
                        action = ReceiveRewardDialogAction(
                            value.rewardModel
                        )
                    )
                }

                is LobbyNavigation.QueuedDialog -> {
                    fragment.dialogQueue?.enqueue(value)
                }

                is LobbyNavigation.ShowMachineInfo -> {
                    val action = LobbyToMachineInfoAction(
                        value.machineModel,
                        value.prizeModel
                    )
                    fragment.navigateForResult(
                        action = action
                    )
                }

                is LobbyNavigation.ShowPrizeInfo -> {
                    val prizeModel = value.prize

                    BasePopupFragment.showPrizeInfo(
                        fragment = fragment,
                        confirmText = null,
                        model = prizeModel.toPrizeInfoModel(null, null, null, null),
                        comingFromPopup = false
                    )
                }

                is LobbyNavigation.ShowRegularMachine -> {
                    // The callback keeps the machine model so the result of the regular machine
                    // screen can be handled for that same machine.
                    val callback = GarteRiaResultCallback(
                        fragment = fragment,
                        machineModel = value.machineModel
                    )
                    fragment.navigateForResult(
                        action = RegularMachineNavAction(value.machineModel),
                        callback = callback
                    )
                }

                LobbyNavigation.PrizeNotYetAvailable -> {
                    fragment.navigateForResult(
                        action = UnavailablePrizeDialogAction(PrizeLimitationType.NOT_YET_AVAILABLE)
                    )
                }

                LobbyNavigation.ShowPrizesContainer -> {
                    fragment.navigateForResult(
                        action = PrizesContainerFragmentAction(true)
                    )
                }

                else -> {}
            }
        }
    }

    private class InvertedNavigationHandler(
        private val fragment: LobbyFragment
    ) : FlowCollector<MainNavigationInverted> {
        override suspend fun emit(value: MainNavigationInverted) {
            when (value) {
                MainNavigationInverted.Shown -> {
                    // Guarded so a repeated Shown event does not open the demo room a second time.
                    if (!fragment.isDemoRoomShowing()) {
                        fragment.showDemoRoom()
                    }
                }

                MainNavigationInverted.Skipped -> {
                    // Skipped is ignored when the view binding is already gone.
                    fragment.binding?.also { binding ->
                        val alphaAnimator = ScheduledAnimator()
                        // The shake starts right away, while the follow-up animation runs in the
                        // view lifecycle scope so it is cancelled with the view.
                        alphaAnimator.playShakeAnimation(binding.keyWidgetVideoUnavailable)

                        val scope = fragment.viewLifecycleScope
                        scope.launch {
                            fragment.videoUnavailableAnimation(alphaAnimator)
                        }
                    }
                }

                MainNavigationInverted.Failed -> {
                    fragment.openPurchase(PurchasePoint.TIER_PROGRESS)
                }

                MainNavigationInverted.Hidden -> {
                    // Hidden resets dialogs through the queue so the reset is ordered after
                    // dialogs already waiting.
                    fragment.dialogQueue?.enqueue(LobbyNavigation.ResetDialogs.instance)
                }

                else -> {}
            }

        }
    }

    private class DemoRoomStateHandler(
        private val fragment: LobbyFragment
    ) : FlowCollector<DemoRoomFlow?> {
        /**
         * Finished, Idle and null states take no action; the demo room state may be null before
         * any flow has started.
         */
        override suspend fun emit(value: DemoRoomFlow?) {
            when (value) {
                is DemoRoomFlow.WinnersOffer -> {
                    fragment.dialogQueue?.enqueue(LobbyNavigation.DemoWinnersOffer(value.gameSessionId))
                }

                is DemoRoomFlow.LowBalance -> {
                    fragment.dialogQueue?.enqueue(LobbyNavigation.DemoLowBalance(value.gameSessionId))
                }

                is DemoRoomFlow.NorbevexUnlimited -> {
                    // NorbevexUnlimited is routed back through the view model as
                    // UnlockFullExperience, so it reaches the navigation collector and is handled
                    // there like any other lobby event.
                    fragment.lobbyViewModel().dispatch(
                        LobbyNavigation.UnlockFullExperience(
                            fromLowBalanceDialog = value.fromDemoLowBalanceDialog,
                            gameSessionId = value.gameSessionId,
                        )
                    )

                }

                DemoRoomFlow.FullGameAccessUnlocked -> {
                    fragment.dialogQueue?.enqueue(LobbyNavigation.FullGameAccess.instance)
                }

                DemoRoomFlow.Finished -> {}
                DemoRoomFlow.Idle -> {}

                null -> {}
            }
        }
    }
}
