/*
 * Pops the fragment's navigation back stack when a nav controller is found; otherwise does
 * nothing.
 */
package app.machine.regular

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.ui.machine.RegularMachineFragment

public class DialogDismisser(private val fragment: RegularMachineFragment) : () -> Unit {
    override fun invoke() {
        FragmentDebugUtils.findNavController(fragment, false)?.popBackStack()
    }
}
