/*
 * Turns the bounded machine's navigation effects into screen changes. run collects the view
 * model's navigation flow while the view lifecycle is at least CREATED. The private collector maps
 * each effect to one of three responses: a game mode change, a fragment result, or navigation to
 * another destination or dialog. Other effects act directly on the machine view, such as reloading
 * its stream or showing an offer. Effects that need the view do nothing once the binding is gone.
 */
package app.ui.machine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.coroutines.CoroutineScopes
import app.debug.fragment.FragmentDebugUtils
import app.latency.StreamModel
import app.debug.fragment.navigateSafely
import app.injection.BradeRaCompensationDialogAction
import app.injection.ToFreeRoundCompensationDialog
import app.machine.ui.MaxWinUpdater
import app.navigation.ToSubscriptionInfoAction
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import app.machine.MachineEffect as BoundedMachineNavigation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ObserveNavigationJob(
    private val fragment: BoundedMachineFragment,
) {
    suspend fun run() {
        fragment.viewModel.navigationFlow
            .flowWithLifecycle(
                CoroutineScopes.viewLifecycle(fragment),
                Lifecycle.State.CREATED
            )
            .collect(NavigationCollector(fragment))
    }

    private class NavigationCollector(
        private val fragment: BoundedMachineFragment,
    ) : FlowCollector<BoundedMachineNavigation> {
        override suspend fun emit(value: BoundedMachineNavigation) {
            // The view is read once before the branch. Branches that use it go through safe calls,
            // so they are skipped when it is null.
            val view = fragment.binding?.machineView
            when (value) {
                BoundedMachineNavigation.Idle -> {
                    // Idle puts the machine back in its initial mode, as the regular machine's
                    // reset does (ActionRunnable): it stays on screen. The screen's start sends it
                    // for every free round, which counts as ended; Dismiss and Close leave.
                    fragment.viewModel.gameMode.postValue(GameMode.InitialMode)
                }

                // Dismiss reports result true with attemptsUsed false, and Close below reports the
                // reverse pair.
                BoundedMachineNavigation.Dismiss -> {
                    fragment.handleBoundedResult(
                        result = true,
                        attemptsUsed = false,
                    )
                }

                BoundedMachineNavigation.Close -> {
                    fragment.handleBoundedResult(
                        result = false,
                        attemptsUsed = true,
                    )
                }

                is BoundedMachineNavigation.NavigateToBonusGiftBox -> {
                    val sessionId = value.sessionId
                    // The gift box destination gets the effect's session id and whether the view
                    // model's current state is golden.
                    val isGolden =
                        fragment.viewModel.state.isGolden()
                    val action = BoundedToDailyBonusArgs(
                        sessionId,
                        isGolden,
                    )
                    FragmentDebugUtils.navigateChecked(fragment, action)
                }

                is BoundedMachineNavigation.Retry -> {
                    // The store is opened with a null first argument and only the last of the four
                    // flags set to true.
                    val action = BoundedToStoreContainerArgs(
                        null,
                        false,
                        false,
                        false,
                        true,
                    )
                    FragmentDebugUtils.navigateChecked(fragment, action)
                }

                is BoundedMachineNavigation.Hide -> {
                    // Hide opens the turn-reserved dialog through the subscription info action.
                    fragment.navigateSafely(ToSubscriptionInfoAction(R.id.to_bradeRaTurnReservedDialog))
                }

                is BoundedMachineNavigation.ShowBradeRaCompensationDialog -> {
                    fragment.navigateSafely(
                        BradeRaCompensationDialogAction(value.coinsReward)
                    )
                }

                is BoundedMachineNavigation.ShowFreeRoundCompensationDialog -> {
                    fragment.navigateSafely(ToFreeRoundCompensationDialog(value.coinsReward))
                }

                // The play-on offer the user put off is shown again.
                BoundedMachineNavigation.Show -> {
                    fragment.viewModel.showPlayOnOffer()
                }

                BoundedMachineNavigation.Refresh -> {
                    // The stream config is rebuilt from the view model each time, and only its
                    // url, udp and tutorial fields are copied into the StreamModel.
                    view?.setStream(fragment.viewModel.buildStreamConfig().let { StreamModel(it.url, it.udp, it.isTutorial) })
                }

                is BoundedMachineNavigation.ShowBradeRaInfo -> {
                    val maxReward = value.maxReward
                    // Both the view and the max reward must be non-null. The update then runs in
                    // the scope found for the view and is skipped if no scope is returned.
                    if (view != null && maxReward != null) {
                        CoroutineScopes.scopeOf(view)?.launch {
                            MaxWinUpdater(view, maxReward).update()
                        }
                    }
                }

                is BoundedMachineNavigation.ShowGoldenMachine -> {
                    // The golden offer passes an empty string as the second argument and takes its
                    // animation flag from the effect.
                    view?.showBradeRaOffer(value.model, "", value.animate)
                }

                is BoundedMachineNavigation.ShowGoldenPlayOnMachine -> {
                    // The play-on variant passes the original price instead and never animates.
                    view?.showBradeRaOffer(value.playOnModel, value.originalPrice, false)
                }
            }
        }
    }
}
