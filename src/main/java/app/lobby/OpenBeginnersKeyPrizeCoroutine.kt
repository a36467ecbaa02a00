package app.lobby

import androidx.core.view.doOnLayout
import app.ui.util.PagingRecyclerUtils
import com.synorio.norbevex.ui.lobby.LobbyFragment
import kotlinx.coroutines.delay

/**
 * Opens the beginners category and scrolls its prize list to the beginner prize.
 */
suspend fun openBeginnersKeyPrize(fragment: LobbyFragment) {
    // Cleared first so the pending offer is not opened again while this runs.
    fragment.isBeginnersOfferPending = false
    fragment.viewModel.beginnersCategoryId?.let { categoryId ->
        fragment.openCategory(categoryId, true)
    }
    // Gives the category switch time to start before looking up its page.
    delay(400)
    fragment.viewModel.beginnersCategoryId?.let { categoryId ->
        fragment.binding?.let { binding ->
            // the category page can only be looked up once the pager is laid out
            binding.lobbyViewPager.doOnLayout {
                // If the page fragment or its list is not found, nothing is scrolled.
                fragment.pagerAdapter?.findFragmentByCategoryId(categoryId)?.let { machineListFragment ->
                    val selectedFunction = PrizeSelectionAction(fragment)

                    machineListFragment.binding?.prizeList?.let { recycler ->
                        PagingRecyclerUtils.runWhenAdapterReady(
                            recycler,
                            BeginnerPrizeScrollAction(recycler, machineListFragment, selectedFunction)
                        )
                    }
                }
            }
        }
    }
}
