/*
 * Reacts to any API error by resetting the view model's state; the error itself is never
 * inspected.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.core_network_api.ApiError

internal class ExceptionDismissHandler(
    private val viewModel: BoundedMachineViewModel
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        viewModel.resetState()
    }
}
