/*
 * Copies the screen's isUs value into the matching developer preference each time it is invoked.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the verified switch. */
class ToggleFlagIAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.devPrefs.isUs = viewModel.isUs.get()
    }
}
