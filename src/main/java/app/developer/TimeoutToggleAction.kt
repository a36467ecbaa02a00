/*
 * Sends the view model's current timeout value to the user repository as a developer settings
 * edit, passing that call to j1_2.subscribe with SetBooleanFlagAction for the same value and
 * ProcessExceptionFunction2 for errors. The result goes to a1_2.addDisposable with the view
 * model's disposables.
 */
package app.developer

import androidx.lifecycle.j1_2
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel
import com.google.android.play.core.assetpacks.a1_2

class TimeoutToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        val enabled = viewModel.timeout.get()
        val editModel = EditDeveloperModel(timeout = enabled)
        a1_2.addDisposable(
            j1_2.subscribe(
                viewModel.userRepository.editDeveloperSettings(editModel),
                SetBooleanFlagAction(viewModel, enabled),
                ProcessExceptionFunction2(viewModel)
            ), viewModel.disposables
        )
    }
}
