/*
 * Wraps one prize claim as a suspend call. Invoking it asks the view model's prizeRepository to
 * claim the stored prize, so it must run inside a coroutine.
 */
package app.prizes

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

internal class ClaimPrizeSuspend(
    private val viewModel: PrizeFragmentViewModel,
    private val prize: ReceivedPrizeModel
) {

    suspend operator fun invoke() {
        viewModel.prizeRepository.claim(prize)
    }
}
