/*
 * Passes each game state value to the machine view; the value 2 also sends an Idle event on the
 * navigation channel before the view is updated.
 */
package app.ui.machine

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

internal class GameStateObserver(
    private val fragment: BoundedMachineFragment
) : (Int) -> Unit {

    override fun invoke(integer: Int) {
        if (integer == 2) {
            fragment.navigationViewModel.run {
                sendEvent(navigationChannel, NavigationEvent.Idle)
            }
        }
        fragment.binding?.machineView?.setGameState(integer)
    }
}
