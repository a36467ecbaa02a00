package app.machine.regular

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.machine.RegularMachineFragment

/**
 * Forwards each game state to the machine view; state 2 also resets navigation to Idle first.
 */
internal class GameStateChangeHandler(private val fragment: RegularMachineFragment) : (Int) -> Unit {

	override fun invoke(state: Int) {
		when (state) {
			2 -> {
				fragment.navigationViewModel.sendTo(fragment.navigationViewModel.navigationChannel, NavigationEvent.Idle)
			}
		}
		// Skipped when the machine view is null.
		fragment.machineView?.setGameState(state)
	}
}
