/*
 * Adapts the bonus view model's API error handling into a plain function value that passes each
 * ApiError on unchanged.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import api.error.ApiError
import app.norbevex.viewmodel.BaseViewModel

class ApiErrorHandler(private val viewModel: BonusFragmentViewModel) :
    (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        viewModel.handleApiError(error)
    }
}
