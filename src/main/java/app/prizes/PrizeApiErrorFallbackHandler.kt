/*
 * Function object that forwards each ApiError it receives, unchanged, to the prize view model's
 * handleApiError.
 */
package app.prizes

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

class PrizeApiErrorFallbackHandler(private val viewModel: PrizeFragmentViewModel) : ((ApiError) -> Unit) {
    override fun invoke(error: ApiError) {
        viewModel.handleApiError(error)
    }
}
