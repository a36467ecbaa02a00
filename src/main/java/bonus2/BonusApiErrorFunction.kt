/*
 * Wraps the bonus view model as a function that passes each ApiError to handleApiError.
 */
package bonus2

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class BonusApiErrorFunction(private val model: BonusFragmentViewModel) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        model.handleApiError(apiError)
    }
}
