/*
 * Invoked as a no-argument function, it saves the menu's IP-label switch as the developer
 * showToast preference.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the trial-user switch. */
class ToggleFlagLAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.devPrefs.showToast = viewModel.showIpLabel.get()
    }
}
