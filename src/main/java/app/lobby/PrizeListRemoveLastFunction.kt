/*
 * Takes an optional prize array and an optional error, ignores both, and drops the trailing
 * Loading row from the category's Loaded prize list.
 */
package app.lobby

import com.synorio.norbevex.model.api.game.LobbyPrizeArrayApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.PrizeListState
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import livedata.getEntry
import collections.bounded.LobbyListItem

class PrizeListRemoveLastFunction(
    private val viewModel: LobbyViewModel,
    private val category: LobbyCategoryModel,
) : (LobbyPrizeArrayApiModel?, Throwable?) -> Unit {
    override fun invoke(unused: LobbyPrizeArrayApiModel?, throwable: Throwable?) {
        val state = viewModel.prizeListStates.getEntry(category) as? PrizeListState.Loaded
        if (state != null) {
            val items = state.items
            // Drop the trailing loading item
            if (items.lastOrNull() is LobbyListItem.Loading) {
                items.removeAt(items.size - 1)
            }
        }
    }
}
