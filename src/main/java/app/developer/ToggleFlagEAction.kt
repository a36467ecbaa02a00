package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the login switch, inverted as it is shown. */
class ToggleFlagEAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        // The switch is shown inverted: on means logged out.
        viewModel.devPrefs.shouldSendPrizes = !viewModel.devModeDisabled.get()
    }
}
