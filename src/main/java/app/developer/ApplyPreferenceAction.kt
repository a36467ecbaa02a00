package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ApplyPreferenceAction(val viewModel:DeveloperMenuViewModel): () -> Unit {
    override fun invoke() {
        // Passes the current preferenceField value to devSettings.
        viewModel.devSettings.setPreference(viewModel.preferenceField.get())
    }
}
