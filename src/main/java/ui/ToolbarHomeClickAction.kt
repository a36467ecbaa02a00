/*
 * Calls the toolbar's machineClick callback, which is looked up anew on each invocation.
 */
package ui

import com.synorio.norbevex.util.view.toolbar.ToolbarView

class ToolbarHomeClickAction(val toolbarView: ToolbarView) : () -> Unit {
    override fun invoke() {
        toolbarView.machineClick.invoke()
    }
}
