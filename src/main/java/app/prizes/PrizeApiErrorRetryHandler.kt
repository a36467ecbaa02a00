/*
 * Function object that hands each received ApiError to the prize view model's handleApiError and
 * does nothing else.
 */
package app.prizes

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

class PrizeApiErrorRetryHandler(private val viewModel: PrizeFragmentViewModel) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.handleApiError(error)
    }
}
