/*
 * Passes each game state to the machine view when one exists; state 2 also emits an idle
 * navigation event from a coroutine tied to the view lifecycle.
 */
package app.machine.regular

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.machine.RegularMachineFragment

internal class GameStateChangeHandler(private val fragment: RegularMachineFragment) : (Int) -> Unit {

	override fun invoke(state: Int) {
		when (state) {
			2 -> {
				fragment.viewLifecycleOwner.lifecycleScope.launch {
					fragment.navigationViewModel.navigationChannel.emit(NavigationEvent.Idle)
				}
			}
		}
		fragment.machineView?.setGameState(state)
	}
}
