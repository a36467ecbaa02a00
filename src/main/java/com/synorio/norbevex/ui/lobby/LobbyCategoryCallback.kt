/*
 * Applies a map of category states to one prize-list fragment, reading only the entry keyed by
 * that fragment's category. A loaded state launches the delayed list update and chooses between
 * the list and the group view; a loading state shows progress and hides the group.
 */
package com.synorio.norbevex.ui.lobby

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import app.lobby.NewMachineListFragment
import app.lobby.PrizeListDelayedUpdateCoroutine
import rw.d0_2
import rw.q0_2
import kotlinx.coroutines.launch

class LobbyCategoryCallback(
    val categoryHolder: NewMachineListFragment
) : (Map<Any?, Any?>) -> Unit {
    override fun invoke(map: Map<Any?, Any?>) {

        val categoryState = map[categoryHolder.category]

        // A missing key or a null value changes nothing.
        if (categoryState != null) {
            when (categoryState) {
                is CategoryState.Loaded -> {
                    val prizeListMainScope = d0_2.a(q0_2.c)
                    prizeListMainScope.launch(
                        block = PrizeListDelayedUpdateCoroutine(categoryHolder, categoryState.items, null)
                    )

                    // Only an empty list in the WISHLIST category gives true; a null category
                    // never matches.
                    val isWishlistWithNoItems = categoryState.items
                        .isEmpty() && categoryHolder.category?.knownLocalAlias == MachineCategoryAlias.WISHLIST

                    categoryHolder.binding?.let {
                        it.prizeList.isGone = isWishlistWithNoItems
                        it.group.isGone = isWishlistWithNoItems.not()
                    }

                    // Progress is hidden on every loaded state, whichever view was chosen above.
                    categoryHolder.binding?.progress?.isGone = true
                }

                is CategoryState.Loading -> {
                    categoryHolder.binding?.let {
                        it.progress.isVisible = true
                        it.group.isGone = true
                    }
                }
            }
        }
    }
}
