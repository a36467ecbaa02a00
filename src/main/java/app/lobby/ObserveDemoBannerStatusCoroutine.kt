/*
 * Suspends while collecting the view model's demoBannerStatus flow, applying each status to the
 * given category list through a DemoBannerStatusCollector. It returns only when the flow ends.
 */
package app.lobby

import collections.bounded.LobbyListItem
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel

suspend inline fun observeDemoBannerStatus(
    viewModel: LobbyViewModel,
    categoryModel: LobbyCategoryModel,
    categories: MutableList<LobbyListItem>,
) {
    viewModel.demoBannerStatus.collect(DemoBannerStatusCollector(viewModel, categoryModel, categories))
}
