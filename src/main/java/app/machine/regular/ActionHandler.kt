/*
 * Routes each game action through tutorial checks before forwarding it to the view model. While
 * the tutorial applies, a right-arrow press starts a 350 ms timer, and a release inside that
 * window counts as a tap: the press is replaced by a play-mode post and a warning tooltip, and
 * neither event is sent. Other actions are forwarded, and right and inward presses are also
 * logged.
 */
package app.machine.regular

import app.time.TimeFormatter
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2
import java.util.concurrent.TimeUnit
import lobby.search.callbacks.ConsumerAdapter
import lobby.search.callbacks.MultiCallbackAdapter

internal class ActionHandler(private val viewModel: RegularMachineViewModel) : (GameAction) -> Unit {
    override fun invoke(action: GameAction) {
        val vm = viewModel
        // The flag picks the tutorial test: with it set, the tutorial lasts until stats is true;
        // otherwise it lasts until inventory reaches 3, so an inventory of 2 still counts as
        // tutorial.
        val completionFlagEnabled = vm.gamePrefs.tutorialVariantEnabled.value
        var forwardAction = false
        val state = vm.gamePrefs
        // While the tutorial is not finished, presses are checked for taps and holds first
        val inTutorial = if (completionFlagEnabled) {
            !state.stats.value
        } else {
            state.inventory.value < 3
        }
        if (inTutorial) {
            if (action == GameAction.TOP_DOWN_ACTION) {
                vm.sendMachineAction(MachineAction.HideTooltip)
            }
            // Example: a press recorded at 1000 ms and a release at 1200 ms give 200 ≤ 350, so the
            // pending right-down timer is disposed and the tap warning is shown.
            if (action == GameAction.RIGHT_UP_ACTION && TimeFormatter.now() - vm.lastRightDownTime <= 350L) {
                vm.gameMode.postValue(GameMode.PlayMode(GameAction.RIGHT_DOWN_ACTION))
                a1_2.disposeIfRunning(vm.rightDownDisposable)
                vm.sendMachineAction(MachineAction.ShowTooltip(MachineTooltip.DO_NOT_TAP))
            } else if (action == GameAction.RIGHT_DOWN_ACTION) {
                vm.sendMachineAction(MachineAction.HideTooltip)
                vm.lastRightDownTime = TimeFormatter.now()
                // The subscription is stored in rightDownDisposable so that a quick release can
                // cancel the timeout; this method does not forward the press itself.
                val subscribe = io.reactivex.Observable.timer(350L, TimeUnit.MILLISECONDS)
                    .subscribe(MultiCallbackAdapter(11, RightDownTimeoutHandler(vm, action))::accept)
                a1_2.addDisposable(subscribe, vm.disposables)
                vm.rightDownDisposable = subscribe
            } else {
                // A slower release reaches here; it may show the well-done tooltip with its own
                // 350 ms timer, and it is still forwarded.
                if (action == GameAction.RIGHT_UP_ACTION && vm.shouldShowWellDone()) {
                    vm.sendMachineAction(MachineAction.ShowTooltip(MachineTooltip.WELL_DONE))
                    a1_2.addDisposable(
                        io.reactivex.Observable.timer(350L, TimeUnit.MILLISECONDS)
                            .subscribe(ConsumerAdapter(12, WellDoneTimeoutHandler(vm))::accept),
                        vm.disposables
                    )
                }
                forwardAction = true
            }
        } else {
            forwardAction = true
        }

        if (forwardAction) {
            // Only these four actions are sent; any other action is dropped.
            when (action) {
                GameAction.RIGHT_UP_ACTION, GameAction.TOP_UP_ACTION -> vm.sendGameAction(action)
                GameAction.RIGHT_DOWN_ACTION -> {
                    vm.sendGameAction(action)
                    vm.logEvents("user_click_right_arrow")
                }

                GameAction.TOP_DOWN_ACTION -> {
                    vm.sendGameAction(action)
                    vm.logEvents("user_click_inward_arrow")
                }

                else -> {}
            }
        }
    }
}
