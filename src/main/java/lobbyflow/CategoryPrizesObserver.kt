/*
 * Records a loaded page of a category's prizes on the view model, maps it to prize list items
 * flagged from the wishlist, stores them in the category's CategoryPrizes and asks the view model
 * to show that category.
 */
package lobbyflow

import collections.bounded.LobbyListItem
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.FavoriteStatus
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import com.synorio.norbevex.ui.lobby.model.PrizeLimitationModel
import lobbylist.CategoryPrizes

/** A loaded page of a category's prizes becomes its list items, which the lobby then shows. */
class CategoryPrizesObserver(
    private val viewModel: LobbyViewModel,
    private val category: LobbyCategoryModel,
) : (List<LobbyPrizeApiModel>) -> Unit {
    override fun invoke(prizes: List<LobbyPrizeApiModel>) {
        // Equal prizes collapse in this set, while the items keep one entry per prize.
        viewModel.categoryPrizes[category] = prizes.toSet()
        val wishlist = viewModel.wishlistInteractor
        // A missing skill tier, original cost, cost or keys reward becomes 0. The flags are set by
        // a present key cost and a free play cost above 0.
        val items = prizes.map { prize ->
            LobbyListItem.PrizeItem(
                prize.prizeId,
                prize.image,
                prize.animatedImage,
                prize.shortName,
                prize.prizeSkillTier ?: 0,
                prize.originalCost ?: 0,
                prize.cost ?: 0,
                prize.flags,
                PrizeLimitationModel(prize.gameStock, prize.availableFrom, prize.availableTill, 0, 0L),
                prize.gameCostInKeys,
                prize.gameCostInKeys != null,
                FavoriteStatus(false, wishlist.containsPrize(prize.prizeId)),
                true,
                prize.keysReward ?: 0,
                prize.gameCostInFreePlay > 0,
            )
        }
        // The items are submitted before the show call, so it reads this page.
        viewModel.categoryItems.getOrPut(category) { CategoryPrizes() }.submit(items)
        viewModel.showCategoryPrizes(category)
    }
}
