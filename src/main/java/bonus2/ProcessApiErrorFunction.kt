/*
 * Passes each ApiError to the bonus view model's handleApiError, so the view model's error
 * handling can be supplied as a plain function.
 */
package bonus2

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class ProcessApiErrorFunction(val viewModel: BonusFragmentViewModel) : Function1<ApiError, Unit> {
    override fun invoke(p1: ApiError) {
        viewModel.handleApiError(p1)
    }
}
