/*
 * Opens the tier-up dialog for the given tier only when the flag is true; false is ignored.
 */
package com.synorio.norbevex.ui.lobby.search

internal class FavouriteToggleLambda(val viewModel: LobbySearchViewModel) : (Boolean, Int) -> Unit {
    override fun invoke(isFavourite: Boolean, tier: Int) {
        if (isFavourite) viewModel.navigateTo(LobbyAction.ToTierUpDialog(tier))
    }
}
