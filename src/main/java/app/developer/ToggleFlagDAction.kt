package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the paying-user switch in the user's progress. */
class ToggleFlagDAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.userModelPrefs.progress.set(viewModel.soundEnabled.get())
    }
}
