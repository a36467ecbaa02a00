package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Adapted reference to RegularMachineViewModel.processException with the default handler.
 */
class ProcessExceptionReference(
    private val viewModel: RegularMachineViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Every throwable goes to the default base handler for this view model.
        viewModel.processException(error)
    }
}
