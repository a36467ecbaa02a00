package app.machine.regular

import app.navigation.navigate
import com.synorio.norbevex.ui.machine.RegularMachineFragment

/**
 * Navigates to the machine destination with null and all flags false.
 */
internal class OpenGameDialogAction(private val fragment: RegularMachineFragment) : () -> Unit {
	override fun invoke() {
		fragment.navigate(MachineNavDirections(null, false, false, false, false))
	}
}
