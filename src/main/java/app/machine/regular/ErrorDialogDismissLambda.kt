/*
 * Error callback that ignores the Throwable and only closes the view model's error dialog.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ErrorDialogDismissLambda(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.dismissErrorDialog()
    }
}
