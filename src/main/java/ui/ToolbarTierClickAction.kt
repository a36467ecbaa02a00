/*
 * Calls the toolbar's onTierClick callback, which is looked up on each call.
 */
package ui

import com.synorio.norbevex.util.view.toolbar.ToolbarView

class ToolbarTierClickAction(val toolbarView: ToolbarView) : () -> Unit {
    override fun invoke() {
        toolbarView.onTierClick.invoke()
    }
}
