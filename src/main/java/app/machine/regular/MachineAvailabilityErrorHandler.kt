package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * The machine's availability could not be checked: the loading overlay is cleared and the error
 * goes to the view model's error handling.
 */
class MachineAvailabilityErrorHandler(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.changeLoadingFlag(false)
        viewModel.processException(error)
    }
}
