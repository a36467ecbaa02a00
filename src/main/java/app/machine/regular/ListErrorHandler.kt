package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Hides the no-connection state once the list request completes.
 */
class ListErrorHandler(
    private val viewModel: RegularMachineViewModel
) : (List<*>?, Throwable?) -> Unit {
    override fun invoke(list: List<*>?, error: Throwable?) {
        // Both the list and the error are ignored, so success and failure alike hide the
        // no-connection state.
        viewModel.hideNoConnection()
    }
}
