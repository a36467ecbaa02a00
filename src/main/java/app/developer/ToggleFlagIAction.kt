package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the verified switch. */
class ToggleFlagIAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.devPrefs.setVerified(viewModel.flagI.get())
    }
}
