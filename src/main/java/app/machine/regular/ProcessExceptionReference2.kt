package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Adapts `RegularMachineViewModel.processException` with its default handler
 * to a `(Throwable) -> Unit` callback.
 */
class ProcessExceptionReference2(
    private val viewModel: RegularMachineViewModel
) : Function1<Throwable, Unit> {
    /**
     * Every Throwable is forwarded; nothing is filtered here.
     */
    override fun invoke(e: Throwable) {
        viewModel.processException(e)
    }
}
