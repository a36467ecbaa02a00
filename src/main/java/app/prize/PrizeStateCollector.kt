/*
 * Observes the view model's per-page states only while the fragment is at least resumed, and
 * renders the entry for this fragment's page.
 */
package app.prize

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import extensions.fragmentLifecycle
import prizes.PrizesState

/** Collects pages state while the fragment is resumed. */
class PrizeStateCollector(private val viewModel: PrizeFragmentViewModel, private val fragment: PrizeFragment) {

    suspend fun collect() {
        viewModel.pagesState.flowWithLifecycle(fragmentLifecycle(fragment), Lifecycle.State.RESUMED).collect { state ->
            val value = state[fragment.getPrizePage()] ?: return@collect
            val binding = fragment.binding ?: return@collect
            when (value) {
                is PrizesState.EmptyPrizes -> binding.frameTop.visibility = View.VISIBLE
                is PrizesState.PrizeList -> {
                    binding.frameTop.visibility = View.GONE
                    // The container is shown only when the list is empty, and the adapter receives
                    // a copy of the prizes.
                    binding.container.visibility = if (value.prizes.isNotEmpty()) View.GONE else View.VISIBLE
                    fragment.adapter?.submitList(value.prizes.toList())
                }
            }
        }
    }
}
