/*
 * Callback that reports a false full-game-access result to the fragment when invoked.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment

internal class HomeNavigationCallback(private val fragment: RegularMachineFragment) : () -> Unit {
	override fun invoke() {
		fragment.onFullGameAccessResult(false)
	}
}
