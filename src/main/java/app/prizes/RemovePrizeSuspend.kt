/*
 * Wraps removal of one prize as a suspend call, so it must run inside a coroutine. Invoking it
 * passes the repository's prizesFlow and the stored prize to j1_2.remove.
 */
package app.prizes

import androidx.lifecycle.j1_2
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

internal class RemovePrizeSuspend(
    private val viewModel: PrizeFragmentViewModel,
    private val prize: ReceivedPrizeModel
) {

    suspend operator fun invoke() {
        j1_2.remove(viewModel.prizeRepository.prizesFlow, prize)
    }
}
