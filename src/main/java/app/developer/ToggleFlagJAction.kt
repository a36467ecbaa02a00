/*
 * Invoked as a no-argument function, it copies the menu's beta-tester switch into the stored user
 * preferences.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the muted switch. */
class ToggleFlagJAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.userModelPrefs.isBetaTester = viewModel.isBetaTester.get()
    }
}
