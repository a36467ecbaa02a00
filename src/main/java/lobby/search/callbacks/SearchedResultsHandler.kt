package lobby.search.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.input.clearInput
import app.ui.util.setVisibilityState
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.lobby.search.SearchResult

/**
 * Renders one SearchResult onto the fragment's views; does nothing once the binding is gone.
 */
internal class SearchedResultsHandler(
    private val fragment: LobbySearchFragment
) : (SearchResult) -> Unit {

    override fun invoke(state: SearchResult) {
        fragment.binding?.apply {
            // Hides every state view first so each branch only has to show its own views and no
            // two states overlap.
            setVisibilityState(false, true, views = arrayOf(searchTags, searchNorbevexCharacter, searchNoResultGroup, searchRecycler, searchProgress))
            if (state == SearchResult.IdleState) {
                val inputView = searchEditText.apply {
                    clearInput()
                    fragment.clearSearch(searchEditText)
                }
                setVisibilityState(true, false, views = arrayOf(searchTags, searchNorbevexCharacter))
                fragment.prizeAdapter?.submitList(emptyList())
                // Focus is requested on the next frames, after clearing and re-showing views, so
                // the keyboard target is settled.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        inputView.requestFocus()
                    },
                    50L
                )
            } else if (state == SearchResult.LoadingState) {
                searchProgress.visibility = View.VISIBLE
            } else if (state == SearchResult.EmptyState) {
                searchNoResultGroup.visibility = View.VISIBLE
            } else if (state is SearchResult.SearchedList) {
                searchRecycler.visibility = View.VISIBLE
                // Scroll to the top only after the diff is applied, so a new result list never
                // opens mid-way.
                fragment.prizeAdapter?.submitList(state.items) {
                    searchRecycler.scrollToPosition(0)
                }
            }
        }
    }

}
