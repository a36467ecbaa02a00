/*
 * Passes the visibility flag to the fragment's machine view and does nothing while that view is
 * null.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment

public class ChatVisibilityHandler(private val fragment: RegularMachineFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.machineView?.setupChatVisibility(visible)
    }
}
