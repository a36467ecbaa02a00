/*
 * Suspending callback that emits a new pagesState map in which one page's entry is set to the
 * given state and every other entry is kept unchanged.
 */
package com.synorio.norbevex.ui.cart

import com.synorio.norbevex.model.api.shopify.PrizePage
import kotlinx.coroutines.CoroutineScope
import prizes.PrizesState

class UpdatePrizeMapByPage(
    private val viewModel: PrizeFragmentViewModel,
    private val page: PrizePage,
    private val state: PrizesState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentMap = viewModel.pagesState.value
        // putAll followed by put overwrites any existing entry for page; if the current map is
        // empty, the result holds only this page.
        val updatedMap = buildMap {
            putAll(currentMap)
            put(page, state)
        }
        viewModel.pagesState.emit(updatedMap)
    }
}
