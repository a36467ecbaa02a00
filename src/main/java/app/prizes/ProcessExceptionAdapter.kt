/*
 * Forwards any Throwable it receives to the view model's processException, and nothing more.
 */
package app.prizes

import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

class ProcessExceptionAdapter(
    private val viewModel: PrizeFragmentViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.processException(throwable)
    }
}
