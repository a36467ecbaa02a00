/*
 * Sends the view model's current tutorial value as forceTutorial through editDeveloperModel,
 * passing a ResetFlagsCallback built on the same view model.
 */
package app.developer

import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class TutorialToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.editDeveloperModel(
            EditDeveloperModel(forceTutorial = viewModel.tutorial.get()),
            ResetFlagsCallback(viewModel = viewModel)
        )
    }
}
