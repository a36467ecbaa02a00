/*
 * Function object that passes every ApiError it is given straight to handleApiError on the prize
 * view model.
 */
package app.prizes

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

class PrizeApiErrorHandler(private val viewModel: PrizeFragmentViewModel) : ((ApiError) -> Unit) {
    override fun invoke(error: ApiError) {
        viewModel.handleApiError(error)
    }
}
