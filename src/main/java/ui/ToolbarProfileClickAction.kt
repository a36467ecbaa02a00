/*
 * Calls the toolbar's current profileClick callback each time it is invoked.
 */
package ui

import com.synorio.norbevex.util.view.toolbar.ToolbarView

class ToolbarProfileClickAction(val toolbarView: ToolbarView) : () -> Unit {
    override fun invoke() {
        toolbarView.profileClick.invoke()
    }
}
