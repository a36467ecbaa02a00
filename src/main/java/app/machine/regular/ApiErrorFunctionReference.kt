package app.machine.regular

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Adapts `RegularMachineViewModel.processApiError` with its default handler
 * to an `(ApiError) -> Unit` callback.
 */
class ApiErrorFunctionReference(
    private val viewModel: RegularMachineViewModel
) : (ApiError) -> Unit {
    /**
     * Any ApiError is forwarded unchanged.
     */
    override fun invoke(apiError: ApiError) {
        viewModel.handleApiError(apiError)
    }
}
