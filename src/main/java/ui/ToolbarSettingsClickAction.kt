/*
 * Calls the toolbar's onSettingsClick callback, which is read at every invocation.
 */
package ui

import com.synorio.norbevex.util.view.toolbar.ToolbarView

class ToolbarSettingsClickAction(val toolbarView: ToolbarView) : () -> Unit {
    override fun invoke() {
        toolbarView.onSettingsClick.invoke()
    }
}
