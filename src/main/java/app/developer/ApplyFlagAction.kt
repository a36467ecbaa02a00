package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ApplyFlagAction(val viewModel:DeveloperMenuViewModel): () -> Unit {
    override fun invoke() {
        viewModel.devSettings.setFlag(viewModel.flagField.get())
        // Marks the flag applied only when setFlag left a flag set.
        if (viewModel.devSettings.isFlagSet())
            viewModel.userModelPrefs.setFlagApplied(true)
    }
}
