/*
 * Ignores the Int? it receives and runs the suspend claim for its prize in viewModelScope, so the
 * work stops when the view model is cleared.
 */
package app.prizes

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import kotlinx.coroutines.launch

class ClaimPrizeRetryHandler(
    private val viewModel: PrizeFragmentViewModel,
    private val prize: ReceivedPrizeModel
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        viewModel.viewModelScope.launch {
            ClaimPrizeSuspend(viewModel, prize)()
        }
    }
}
