/*
 * Forwards any throwable to the base view model's processException, for use as an error callback.
 */
package app.machine.regular

class MachineExceptionHandlerAdapter(
    private val viewModel: MachineViewModelBase
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.processException(e)
    }
}
