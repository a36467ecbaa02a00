/*
 * Connects a lobby fragment's view-model flows to dialogs and navigation. observe starts four
 * coroutines in the given scope, and each one collects a single flow through flowWithLifecycle on
 * the fragment's view lifecycle, passing every value to its own FlowCollector. The collectors turn
 * values into direct navigation, queued dialogs, a shake animation or a purchase dialog. The
 * reward and demo-room handlers dispatch lobby events back to the view model, and the navigation
 * collector then handles those events. Handlers read viewModel, dialogQueue and binding when a
 * value arrives, so a null queue or binding drops that value without notice.
 */
package app.lobby

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.lobby.popup.DialogQueueManager.Companion.enqueue
import bonus2.TextAnimations
import com.google.android.play.core.assetpacks.a1_2
import app.injection.ReceiveRewardDialogAction
import app.injection.ToDemoUnlockFullExperienceAction
import app.lifecycle.viewLifecycle
import app.navigation.navigateForResult
import app.navigation.navigateTo
import app.popup.PopupType
import app.state.DialogEvent
import app.ui.util.ScheduledAnimator
import com.synorio.norbevex.core_arch.MainNavigationInverted
import com.synorio.norbevex.core_arch.ScreenEffect
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps no state beyond the scope and fragment, so each call to observe launches another four
 * collectors and every value is then handled once per call.
 */
class LobbyNavigationObserver(
    private val scope: CoroutineScope,
    private val fragment: LobbyFragment
) {

    /**
     * Each flow is collected in its own coroutine, so launch order does not decide which handler
     * sees its value first.
     */
    fun observe() {
        scope.launch { rewardDialogCollector() }
        scope.launch { lobbyNavigationCollector() }
        scope.launch { invertedNavigationCollector() }
        scope.launch { demoRoomStateCollector() }
    }

    private suspend fun rewardDialogCollector() {
        // The lifecycle gate is RESUMED here, not STARTED, so rewards are handled only while the
        // fragment is in the foreground. flowWithLifecycle collects again each time that state is
        // re-entered, and that can replay the last reward.
        fragment.viewModel.rewardDialogState
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.RESUMED)
            .collect(RewardDialogHandler(fragment))
    }

    private suspend fun lobbyNavigationCollector() {
        fragment.viewModel.navigationEvents
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.STARTED)
            .collect(LobbyNavigationHandler(fragment))
    }

    private suspend fun invertedNavigationCollector() {
        fragment.navigationViewModel.actionChannel
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.STARTED)
            .collect(InvertedNavigationHandler(fragment))
    }

    private suspend fun demoRoomStateCollector() {
        fragment.viewModel.roomFlow
            .flowWithLifecycle(fragment.viewLifecycle, Lifecycle.State.STARTED)
            .collect(DemoRoomStateHandler(fragment))
    }

    private class RewardDialogHandler(
        private val fragment: LobbyFragment
    ) : FlowCollector<RewardDialogDataModel?> {
        /**
         * A null value means no pending reward and is ignored. For a reward, the order is: end the
         * session, set level 3, log the popup, then dispatch ShowAdVideoReward, which
         * LobbyNavigationHandler turns into ReceiveRewardDialogAction.
         */
        override suspend fun emit(value: RewardDialogDataModel?) {
            fragment.viewModel.apply {
                if (value != null) {
                    eventHandler.endSession()
                    // This value is used only for logging, through its toString form.
                    val bannerName = PopupType.DEMO_ROOM_BANNER
                    eventHandler.setLevel(3)
                    eventHandler.logPopup(bannerName.toString())
                    dispatch(LobbyEvent.ShowAdVideoReward(value))
                    // Drop the replayed reward once it has been handled
                    (rewardDialogState as? MutableSharedFlow<*>)?.resetReplayCache()
                }
            }
        }
    }

    private class LobbyNavigationHandler(
        private val fragment: LobbyFragment
    ) : FlowCollector<LobbyEvent> {
        override suspend fun emit(value: LobbyEvent) {
            // Events without a branch fall to else and are ignored, so a new LobbyEvent type has
            // no effect until a branch is added here.
            when (value) {
                is LobbyEvent.NamedPopup -> {
                    // Dialogs go through the dialog queue rather than navigating directly, so
                    // they are shown one at a time; if the view has no queue the event is dropped.
                    fragment.dialogQueue?.enqueue(value)
                }

                is LobbyEvent.DemoUnlockFullExperienceDialog -> {
                    // Only the session id and the low-balance flag come from the event; the third
                    // argument is always false.
                    fragment.navigateTo(
                        action = ToDemoUnlockFullExperienceAction(
                            value.gameSessionId,
                            value.fromDemoLowBalanceDialog,
                            false
                        )
                    )
                }

                is LobbyEvent.ShowAdVideoReward -> {
                    fragment.navigateTo(
                        action = ReceiveRewardDialogAction(
                            value.rewardDialogDataModel
                        )
                    )
                }

                is LobbyEvent.MachineInfoDialog -> {
                    // The machine info dialog and the unavailable-prize dialog open through
                    // navigateForResult, while the unlock and reward dialogs use plain navigateTo.
                    val action = LobbyToMachineInfoAction(
                        value.mergedMachinePrizeModel,
                        value.prizeModel
                    )
                    fragment.navigateForResult(
                        action = action
                    )
                }

                is LobbyEvent.PrizeInfoDialog -> {
                    val prizeModel = value.prizeModel

                    // The prize info is shown directly on the fragment, bypassing the dialog
                    // queue. It is built from the prize model alone, and the other four arguments
                    // are null.
                    fragment.showPrizeInfo(
                        model = a1_2.toPrizeInfo(prizeModel, null, null, null, null)
                    )
                }

                // This event carries no data, so it is matched by equality and always uses
                // NOT_YET_AVAILABLE.
                LobbyEvent.PrizeNotAvailableYet -> {
                    fragment.navigateForResult(
                        action = UnavailablePrizeDialogAction(PrizeLimitationType.NOT_YET_AVAILABLE)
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
                ScreenEffect.Shown -> {
                    // The welcome popup is queued only when no demo is active; while a demo runs,
                    // Shown does nothing.
                    if (!fragment.viewModel.isDemoActive()) {
                        fragment.dialogQueue?.enqueue(LobbyEvent.DemoRoomWelcomePopup)
                    }
                }

                ScreenEffect.Skipped -> {
                    // A null binding means there is no view, and then no animation is set up.
                    fragment.binding?.also { binding ->
                        val alphaAnimator = ScheduledAnimator()
                        // The shake is scheduled right away, while the animation runs in the view
                        // lifecycle scope so it is cancelled with the view.
                        TextAnimations.playShakeAnimation(alphaAnimator, binding.keyWidgetVideoUnavailable)

                        val scope = fragment.viewLifecycleOwner.lifecycleScope
                        scope.launch {
                            alphaAnimator.start()
                        }
                    }
                }

                ScreenEffect.Failed -> {
                    // The purchase dialog opens immediately with the TIER_PROGRESS purchase point
                    // and does not wait in the dialog queue.
                    fragment.showPurchaseDialog(PurchasePoint.TIER_PROGRESS)
                }

                ScreenEffect.Hidden -> {
                    // The free plays balance was tapped: its info goes through the queue so it is
                    // ordered after dialogs already waiting.
                    fragment.dialogQueue?.enqueue(LobbyEvent.FreePlayInfoPopup)
                }

                else -> {}
            }

        }
    }

    private class DemoRoomStateHandler(
        private val fragment: LobbyFragment
    ) : FlowCollector<DemoRoomFlow?> {
        override suspend fun emit(value: DemoRoomFlow?) {
            // Every DemoRoomFlow case and null are listed, so the when needs no else. Finished,
            // Idle and null do nothing.
            when (value) {
                is DemoRoomFlow.WinnersOffer -> {
                    // The winners offer and the low-balance dialog both pass the session id into
                    // queued events, so they wait behind dialogs already queued.
                    fragment.dialogQueue?.enqueue(LobbyEvent.ShowDemoWinnersOfferDialog(value.gameSessionId))
                }

                is DemoRoomFlow.LowBalance -> {
                    fragment.dialogQueue?.enqueue(LobbyEvent.DemoLowBalanceDialog(value.gameSessionId))
                }

                is DemoRoomFlow.NorbevexUnlimited -> {
                    // NorbevexUnlimited is routed back through the view model as
                    // UnlockFullExperience, so it reaches the navigation collector and is handled
                    // there like any other lobby event.
                    fragment.viewModel.dispatch(
                        LobbyEvent.DemoUnlockFullExperienceDialog(
                            fromDemoLowBalanceDialog = value.fromDemoLowBalanceDialog,
                            gameSessionId = value.gameSessionId,
                        )
                    )

                }

                // Unlocking full access queues a popup that carries no data.
                DemoRoomFlow.FullGameAccessUnlocked -> {
                    fragment.dialogQueue?.enqueue(LobbyEvent.DemoRoomAwesomePopup)
                }

                DemoRoomFlow.Finished -> {}
                DemoRoomFlow.Idle -> {}

                null -> {}
            }
        }
    }
}
