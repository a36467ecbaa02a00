/*
 * Copies the screen's isTcp value into the matching developer preference each time it is invoked.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the banned switch. */
class ToggleFlagHAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.devPrefs.isTcp = viewModel.isTcp.get()
    }
}
