/*
 * Keeps a demo banner entry in a category's lobby item list in step with each emitted
 * DemoBannerStatus, then publishes the list as that category's Loaded state. The list is changed
 * in place, and the same instance is published after every emission.
 */
package app.lobby

import collections.bounded.LobbyListItem
import com.synorio.norbevex.demo_banner.api.DemoBannerStatus
import com.synorio.norbevex.ui.lobby.CategoryPrizesState
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import livedata.putEntry
import kotlinx.coroutines.flow.FlowCollector

class DemoBannerStatusCollector(
    private val viewModel: LobbyViewModel,
    private val categoryModel: LobbyCategoryModel,
    private val categories: MutableList<LobbyListItem>,
) : FlowCollector<DemoBannerStatus> {

    override suspend fun emit(value: DemoBannerStatus) {
        when (value) {
            is DemoBannerStatus.Available -> {
                // An Available status first removes the first placeholder, even when a banner is
                // already present.
                val placeholder = categories.filterIsInstance<LobbyListItem.DemoBannerPlaceholder>().firstOrNull()
                placeholder?.let { categories.remove(it) }

                val alreadyExists = categories.filterIsInstance<LobbyListItem.DemoBannerItem>().isNotEmpty()
                // This guard keeps at most one banner item, which stays at index 0 with its first
                // image URL and video flag.
                if (alreadyExists) return
                categories.add(
                    0,
                    LobbyListItem.DemoBannerItem(value.demoBannerImageUrl, value.isVideoAvailable),
                )
            }

            // A hidden status removes every banner item but leaves placeholders in the list.
            DemoBannerStatus.HiddenStatus -> categories.removeAll { it is LobbyListItem.DemoBannerItem }
        }
        viewModel.categoriesState.putEntry(categoryModel, CategoryPrizesState.Loaded(categories))
    }
}
