/*
 * Runs a search for a picked tag: it fills the search input with the tag, puts the cursor at its
 * end, shows the cancel control and calls performSearch with TAG_SEARCH as the source.
 */
package lobby.search.callbacks

import androidx.core.view.isVisible
import app.analytics.SearchSource
import app.ui.binding2.PrizeListBinding
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment

class TagPickedHandler(
    private val layoutBinding: PrizeListBinding,
    private val fragment: LobbySearchFragment
) : (String) -> Unit {
    override fun invoke(pickedTagTitle: String) {
        layoutBinding.searchInput.run {
            setText(pickedTagTitle)
            setSelection(pickedTagTitle.length)
        }
        layoutBinding.searchCancel.isVisible = true
        fragment.performSearch(layoutBinding, SearchSource.TAG_SEARCH)
    }
}
