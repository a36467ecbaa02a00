/*
 * Maps each search state to which of five views are shown. The first setVisibilityState call
 * covers all five views, and each branch then turns on only the views its state needs. Idle also
 * resets the input, the list and focus, and SearchedList feeds the adapter.
 */
package lobby.search.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.input.clearInput
import app.ui.util.setVisibilityState
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.lobby.search.SearchState

/**
 * Renders one SearchState onto the fragment's views; does nothing once the binding is gone.
 */
internal class SearchedResultsHandler(
    private val fragment: LobbySearchFragment
) : (SearchState) -> Unit {

    override fun invoke(state: SearchState) {
        fragment.binding?.apply {
            setVisibilityState(false, true, views = arrayOf(tagsGroup, searchIcon, group, searchRecycler, progress))
            if (state == SearchState.IdleState) {
                // Clears the text field and the fragment's search together, and keeps the same
                // view for the deferred focus request below.
                val inputView = searchInput.apply {
                    clearInput()
                    fragment.clearSearch(searchInput)
                }
                setVisibilityState(true, false, views = arrayOf(tagsGroup, searchIcon))
                fragment.prizeAdapter?.submitList(emptyList())
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        inputView.requestFocus()
                    },
                    50L
                )
            } else if (state == SearchState.LoadingState) {
                progress.visibility = View.VISIBLE
            } else if (state == SearchState.EmptyState) {
                group.visibility = View.VISIBLE
            } else if (state is SearchState.SearchedList) {
                searchRecycler.visibility = View.VISIBLE
                // The scroll runs from the commit callback, after the adapter has applied the new
                // list, so position 0 belongs to the new items.
                fragment.prizeAdapter?.submitList(state.items) {
                    searchRecycler.scrollToPosition(0)
                }
            }
        }
    }

}
