/*
 * Invoked as a no-argument function, it saves the menu's machine-level switch into the developer
 * preference showMachineLevel.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the opt-in switch. */
class ToggleFlagOAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.devPrefs.showMachineLevel = viewModel.showMachineLevel.get()
    }
}
