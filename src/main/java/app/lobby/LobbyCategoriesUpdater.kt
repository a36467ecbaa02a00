/*
 * Rebuilds the view model's category-to-prize map from a fresh category response and returns
 * whether anything changed. Each category becomes a LobbyCategoryModel key mapped to an empty
 * BoundedList, sized from the prize repository's loading state.
 */
package app.lobby

import collections.bounded.BoundedList
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.model.api.game.MachineCategoryArrayApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel

class LobbyCategoriesUpdater(
        private val viewModel: LobbyViewModel
) : (MachineCategoryArrayApiModel) -> Boolean {
    override fun invoke(model: MachineCategoryArrayApiModel): Boolean {
        // Only category ids are compared. A change in name, position or active flag alone returns
        // false and keeps the old models.
        val oldKeys = nt.b0.g0(viewModel.categoryPrizes.keys.map { it.id })
        val newKeys = model.items.map { it.id }
        if (oldKeys.sameContent(newKeys)) {
            return false
        }

        // Clearing drops every existing key and its prize list, so all prize lists start empty
        // after a true result.
        viewModel.categoryPrizes.clear()
        model.items.forEach { category ->
            val repository = viewModel.prizeRepository
            viewModel.categoryPrizes[
                LobbyCategoryModel(
                    category.id,
                    category.displayedName,
                    category.isActive,
                    category.position,
                    categoryAlias = category.alias,
                    alias =  MachineCategoryAlias.Companion.parse(category.alias)
                )
            ] = BoundedList(
                repository.loadingState.fallbackSize,
                repository.loadingState.minimumCount,
            )
        }
        // A true result tells the caller that the set of category ids changed.
        return true
    }
}
