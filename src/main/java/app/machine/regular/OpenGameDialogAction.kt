package app.machine.regular

import app.navigation.navigate
import com.synorio.norbevex.ui.machine.RegularMachineFragment

/**
 * Navigates to the store container with no coupon and all flags false.
 */
internal class OpenGameDialogAction(private val fragment: RegularMachineFragment) : () -> Unit {
	override fun invoke() {
		fragment.navigate(ActionRegularMachineFragmentToStoreContainerFragment(false, false, null, false, false))
	}
}
