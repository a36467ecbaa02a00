/*
 * Forwards each ApiError to the bonus view model's handleApiError, behaving the same as
 * ProcessApiErrorFunction wherever a function of ApiError is expected.
 */
package bonus2

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class ProcessApiErrorReference(val viewModel: BonusFragmentViewModel) : Function1<ApiError, Unit> {
    override fun invoke(p1: com.synorio.norbevex.core_network_api.ApiError) {
        viewModel.handleApiError(p1)
    }
}
