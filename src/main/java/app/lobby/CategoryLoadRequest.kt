/*
 * Builds the request that loads one lobby category's prize list, as a function from a Long to a
 * nullable Single. Two flags are read from the view model: whether the category is still unshown,
 * and whether a refresh finds no list stored for it. Together they decide the original and enabled
 * sizes sent in FetchPrizeHistory. The repository source is then chained through PrizeListMapper,
 * CategoryLoadedAction, PrizeListUpdater and CategoryResultHandler, in that order, each built with
 * the same view model and category.
 */
package app.lobby

import io.reactivex.Single
import app.calls.FetchPrizeHistory
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import common.livedata.getMapValue
import io.reactivex.schedulers.Schedulers

class CategoryLoadRequest(
    private val viewModel: LobbyViewModel,
    private val categoryModel: LobbyCategoryModel,
    private val markShown: Boolean,
    private val requireUnseen: Boolean,
) : (Long) -> Single<*>? {

    override fun invoke(count: Long): Single<*>? {
        // True only when the caller asked to mark the category shown and shownCategories does not
        // yet contain it.
        val isRequestFromAdapter = markShown && !viewModel.shownCategories.contains(categoryModel)
        val isSeenCategoryRefreshing = requireUnseen && viewModel.categoriesLiveData.getMapValue(categoryModel) == null
        val categoryState = viewModel.categoryStates[categoryModel]
        // A category with no entry in categoryStates gets no request, and null is returned.
        categoryState?.let {
            val source = viewModel.prizeRepository.getMachineList(FetchPrizeHistory(
                categoryId = categoryModel.id,
                aliasString = categoryModel.aliasString,
                originalSize = synchronized(it.items) {
                    // Either flag selects fallbackSize; for example, markShown true for an unshown
                    // category. Otherwise effectiveSize() is used, read while holding the lock on
                    // the state's items.
                    if (isRequestFromAdapter || isSeenCategoryRefreshing) {
                        it.fallbackSize
                    } else {
                        it.effectiveSize()
                    }
                },
                size = it.sizeIfEnabled(isRequestFromAdapter),
                isSelectedCategory = categoryModel.id == viewModel.selectedCategoryId,
            ))
            val scheduler = Schedulers.io()
            val mapped = ws.i_2(source, PrizeListMapper(viewModel, categoryModel, isRequestFromAdapter, isSeenCategoryRefreshing))
                .g(scheduler)
                .e(Schedulers.computation())
            val loaded = ws.h_2(mapped, CategoryLoadedAction(viewModel, categoryModel))
            val updated = ws.o_2(loaded, PrizeListUpdater(viewModel, isRequestFromAdapter, categoryModel)).e(scheduler)
            return ws.g_2(updated, CategoryResultHandler(viewModel))
        }
        return null
    }
}
