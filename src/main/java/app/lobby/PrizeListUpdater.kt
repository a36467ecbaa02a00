/*
 * Turns one fetched page of lobby prizes into PrizeItem rows for a category's list. The append
 * flag given at construction decides whether the rows are appended or replace the existing ones,
 * and how the raw prizes are merged into loadedPrizes. A page shorter than the configured page
 * size marks the category fully loaded. Nothing happens when the view model holds no list for the
 * category.
 */
package app.lobby

import com.synorio.norbevex.model.api.game.LobbyPrizeArrayApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.FavoriteStatus
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import com.synorio.norbevex.ui.lobby.model.PrizeLimitationModel
import collections.bounded.LobbyListItem

class PrizeListUpdater(
    private val viewModel: LobbyViewModel,
    private val append: Boolean,
    private val category: LobbyCategoryModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val res = p1 as LobbyPrizeArrayApiModel
        val items = res.items
        val list = viewModel.categoryLists[category]
        list?.let {
            val mappedItems = items.map {
                val id = it.prizeId
                val im = it.image
                val aim = it.animatedImage
                val name = it.shortName
                // A missing tier, original cost, sale price or keys reward defaults to 0.
                val skillRate = it.prizeSkillTier ?: 0
                val cost = it.originalCost ?: 0
                // The API's originalCost becomes the row's cost, and its cost becomes the sale
                // price.
                val salePrice = it.cost ?: 0
                val flags = it.flags
                val exchange = it.keysReward ?: 0
                // Stock and the availability window are paired with the current low-stock
                // threshold and warning time from prize settings.
                val limitation = PrizeLimitationModel(
                    it.gameStock,
                    it.availableFrom,
                    it.availableTill,
                    viewModel.prizeSettingsRepository.prizeSettings().lowStockThreshold,
                    viewModel.prizeSettingsRepository.prizeSettings().availabilityWarningMs
                )

                // A keys price is set only while the keys feature is ready. Its visibility follows
                // the separate active check.
                val keysCost = if (viewModel.keysFeature.isReady()) it.gameCostInKeys else null
                val keysVisible = viewModel.keysFeature.isActive()
                // The first flag falls back to false on null. The second says whether this prize
                // id is among the favorites.
                val favoriteStatus = FavoriteStatus(
                    viewModel.favoritesRepository.loadingSubject.C() ?: false,
                    viewModel.favoritesRepository.containsPrize(it.prizeId)
                )

                val showInfoBtn = viewModel.isPrizeInfoEnabled()
                // Progress shows only for prizes with a positive free-play game cost.
                val showProgress = it.gameCostInFreePlay > 0


                LobbyListItem.PrizeItem(
                    id,
                    im,
                    aim,
                    name,
                    skillRate,
                    cost,
                    salePrice,
                    flags,
                    limitation,
                    keysCost,
                    keysVisible,
                    favoriteStatus,
                    showInfoBtn,
                    exchange,
                    showProgress
                )
            }

            if(append) {
                // The new rows are added while holding the items list's own monitor.
                synchronized(it.items) {
                    it.items.addAll(mappedItems)
                }
            } else {
                it.replaceItems(mappedItems)
            }

            // Appending merges the page into the stored set, so repeats collapse: {A, B} plus [B,
            // C] gives {A, B, C}. With no stored entry, or when replacing, only this page's set is
            // kept.
            viewModel.loadedPrizes[category] = when {
                append -> viewModel.loadedPrizes[category]?.let {
                    (it + items).toSet()
                } ?: items.toSet()

                else -> items.toSet()
            }

            // a short or empty page means the category has no more prizes to load
            if (items.isEmpty() || items.size < viewModel.prizeSettingsRepository.prizeSettings().pageSize) {
                // With a page size of 20, a page of 12 prizes marks the category complete, while a
                // full page of 20 does not.
                viewModel.fullyLoadedCategories.add(category)
            }
        }
    }
}
