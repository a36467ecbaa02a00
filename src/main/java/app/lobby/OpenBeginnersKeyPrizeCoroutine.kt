/*
 * Opens the beginners category and scrolls to a prize in it. The category id is looked up from the
 * view model's current categories and selected. After a 400 ms pause the code waits for the
 * pager's layout and finds that category's machine list page. It then passes the page's recycler
 * and a BeginnerPrizeScrollAction carrying a prize-selection callback to
 * PagingRecyclerUtils.runWhenAdapterReady.
 */
package app.lobby

import androidx.core.view.doOnLayout
import app.ui.util.PagingRecyclerUtils
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.ui.lobby.LobbyFragment
import kotlinx.coroutines.delay

suspend fun openBeginnersKeyPrize(fragment: LobbyFragment) {
    val beginnersCategoryId = LobbyFragment.findCategoryId(
        fragment.viewModel.categories.value?.toList().orEmpty(), MachineCategoryAlias.BEGINNERS
    )
    beginnersCategoryId?.let { categoryId ->
        fragment.selectCategory(categoryId, true)
    }
    // This pause runs even when no beginners category exists, in which case nothing follows it.
    delay(400)
    beginnersCategoryId?.let { categoryId ->
        fragment.binding?.let { binding ->
            // the category page can only be looked up once the pager is laid out
            binding.lobbyViewPager.doOnLayout {
                // A null adapter, page or binding at any step silently stops the scroll.
                fragment.categoriesAdapter?.findFragmentByCategoryId(categoryId)?.let { machineListFragment ->
                    val selectedFunction = PrizeSelectionAction(fragment)

                    machineListFragment.binding?.recycler?.let { recycler ->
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
