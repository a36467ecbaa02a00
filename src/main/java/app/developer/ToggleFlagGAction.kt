/*
 * Writes the current countryListViewAnchor value into the isEligibleForEasterEggs developer
 * preference, reading it only when the action runs.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the subscribed switch. */
class ToggleFlagGAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.devPrefs.isEligibleForEasterEggs = viewModel.countryListViewAnchor.get()
    }
}
