/*
 * Runs the toolbar's coinsClick only when the balance is pressable: Store and BoundedMachine
 * states block it when isBalancePressable is false, and every other toolbar type lets it through.
 */
package ui

import com.synorio.norbevex.util.view.toolbar.ToolbarView
import app.machine.state.MachineState

class ToolbarConditionalInvoke(val toolbarView: ToolbarView) : () -> Unit {
    override fun invoke() {
        val action = toolbarView.coinsClick
        val state = toolbarView.toolbarType
        val locked = when (state) {
            is MachineState.Store -> !state.isBalancePressable
            is MachineState.BoundedMachine -> !state.isBalancePressable
            else -> false
        }
        if (!locked) action.invoke()
    }
}
