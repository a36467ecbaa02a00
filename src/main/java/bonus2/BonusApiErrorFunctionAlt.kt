/*
 * Passes each ApiError to the bonus view model's handleApiError, like BonusApiErrorFunction, but
 * names the error type by its full package path.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class BonusApiErrorFunctionAlt(private val model: BonusFragmentViewModel) : (com.synorio.norbevex.core_network_api.ApiError) -> Unit {
    override fun invoke(apiError: com.synorio.norbevex.core_network_api.ApiError) {
        model.handleApiError(apiError)
    }
}
