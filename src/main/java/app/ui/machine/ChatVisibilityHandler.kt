/*
 * Passes a chat visibility flag to the fragment's machine view, and does nothing while the
 * fragment has no binding.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class ChatVisibilityHandler(private val fragment: BoundedMachineFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val visible = p1 as Boolean?
        val binding = fragment.binding
        if (binding != null) {
            binding.machineView?.setupChatVisibility(visible!!)
        }
    }
}
