/*
 * When invoked, copies the view model's skipFtues value into the developer preferences flag.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ApplyFlagAction(val viewModel:DeveloperMenuViewModel): () -> Unit {
    override fun invoke() {
        viewModel.devPrefs.shouldSkipFtues = viewModel.skipFtues.get()
    }
}
