/*
 * Updates the prize list state of one lobby category; the invoked argument is ignored. With clear
 * set, the category is reset to Loading. Otherwise, if showPrizes is set and a Loaded state
 * exists, a Loading row is appended to its items and isLoadingMore is set.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.PrizeListState
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import livedata.getEntry
import livedata.putEntry
import collections.bounded.LobbyListItem

class LobbyCategoryPrizeUpdater(
    private val viewModel: LobbyViewModel,
    private val category: LobbyCategoryModel,
    private val showPrizes: Boolean,
    private val clear: Boolean,
) : (Any?) -> Unit {
    override fun invoke(unused: Any?) {
        val states = viewModel.prizeListStates
        if (clear) {
            states.putEntry(category, PrizeListState.Loading)
        } else if (showPrizes) {
            val state = states.getEntry(category) as? PrizeListState.Loaded
            if (state != null) {
                val items = state.items
                // Append a loading item unless one is already at the end
                if (items.lastOrNull() !is LobbyListItem.Loading) {
                    items.add(LobbyListItem.Loading)
                    state.isLoadingMore = true
                    // The map is written back after the in-place edit of items, and a null value
                    // becomes an empty map.
                    states.value = states.value ?: emptyMap()
                }
            }
        }
    }
}
