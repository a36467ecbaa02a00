/*
 * Pops the fragment's navigation back stack when a nav controller is found; a null lookup result
 * leaves navigation untouched.
 */
package app.ui.machine

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class DismissDialogAction(
    private val fragment: BoundedMachineFragment
) : Function0<Unit> {

    override fun invoke() {
        val navController = FragmentDebugUtils.findNavControllerSafely(fragment, false)
        if (navController != null) {
            navController.popBackStack()
        }
    }
}
