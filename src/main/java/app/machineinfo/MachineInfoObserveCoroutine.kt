/*
 * Starts two coroutines in the given scope that link the dialog's view model flows to its views.
 * One pushes user lists into the players list. The other turns navigation events into an analytics
 * log plus a navigation action. Both collect through flowWithLifecycle at STARTED on the view
 * lifecycle, so collection stops below STARTED and restarts when the view comes back. The view
 * lifecycle owner is read as each coroutine begins.
 */
package app.machineinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoNavigation
import app.injection.RegularMachineAction
import app.navigation.navigateSafely
import kotlinx.coroutines.launch

/**
 * The scope owns both collectors, so cancelling it stops them.
 */
class MachineInfoObserveCoroutine(    private val scope: kotlinx.coroutines.CoroutineScope,
    private val dialog: MachineInfoDialog) {
    /**
     * Each call launches a new pair of collectors, so calling it twice collects every emission
     * twice.
     */
    fun start() {
        // Users list
        scope.launch {
            dialog.viewModel.machineUsers
                .flowWithLifecycle(dialog.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { users ->
                    dialog.binding?.playersList?.setList(users)
                }
        }

        // Navigation events
        scope.launch {
            // Both event types navigate through navigateSafely with a RegularMachineAction built
            // from the event's machine model.
            dialog.viewModel.eventChannel
                .flowWithLifecycle(dialog.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is MachineInfoNavigation.NavigateToMachinePlay -> {
                            val pressedButtonModel = event.machineModel
                            // Analytics parameters come from the view model's current machine
                            // model with COINS currency, not from the event's model.
                            val analyticsParams = dialog.viewModel.machineModel.analytics(GameCurrency.COINS)

                            // The event is logged before navigation starts, so it is recorded even
                            // if navigation does not happen.
                            dialog.viewModel.eventHandler.logMachineEvent("user_click_play_from_machine_info", analyticsParams)

                            // The play path passes true as the second argument; the watch path
                            // below passes false and logs nothing.
                            dialog.navigateSafely(
                                RegularMachineAction(pressedButtonModel, true)
                            )
                        }
                        is MachineInfoNavigation.NavigateToMachineWatch -> {
                            val pressedButtonModel = event.machineModel
                            dialog.navigateSafely( RegularMachineAction(pressedButtonModel, false) )
                        }
                    }
                }
        }
    }
}
