/*
 * Any button press launches noInternetDialogCoroutine in viewModelScope, which either shows this
 * popup again or loads the pages.
 */
package app.prizes

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import kotlinx.coroutines.launch

class ShowNoInternetDialogLauncher(
    private val viewModel: PrizeFragmentViewModel
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.viewModelScope.launch {
            viewModel.noInternetDialogCoroutine()
        }
    }
}
