package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ApplyPreferenceAction(val viewModel:DeveloperMenuViewModel): () -> Unit {
    override fun invoke() {
        // Passes the current showLatency value to the developer preferences.
        viewModel.devPrefs.showLatency = viewModel.showLatency.get()
    }
}
