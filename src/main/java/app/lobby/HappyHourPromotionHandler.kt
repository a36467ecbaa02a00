/*
 * Turns the happy-hour list from the promotions API into a lobby promotion and, unless forced, at
 * most one dialog event per happy-hour start date. The first item becomes a HappyHourPromotion
 * pushed to the view model. The dialog model is then built from the lobby categories named in that
 * item. The stored start date is written after the check, so the comparison always sees the value
 * from the previous call.
 */
package app.lobby

import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.model.api.promotions.HappyHourApiModel
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.HappyHourPromotion
import com.synorio.norbevex.util.dialogs.HappyHourDialogModel

class HappyHourPromotionHandler(
    private val viewModel: LobbyViewModel,
    private val force: Boolean,
) : (List<HappyHourApiModel>) -> Unit {
    /**
     * Only the first happy hour in the list is used; an empty list does nothing.
     */
    override fun invoke(list: List<HappyHourApiModel>) {
        val model = list.firstOrNull() ?: return
        val promotion = HappyHourPromotion(model)
        viewModel.updatePromotions(promotion)
        // The dialog is shown when forced or when this happy hour has not been shown yet
        if (force || viewModel.promotionPrefs.currentHappyHourStartDate != model.startDate) {
            // Keeps the loaded categories whose id appears in categoryIds. A null categoryIds
            // makes every check false and gives an empty list. Null categories give null titles
            // and includesAll false.
            val categories = viewModel.categories.value?.filter { category ->
                model.categoryIds?.any { category.id == it } == true
            }
            val discount = model.discount
            val titles = categories?.map { it.title }
            val includesAll = categories?.any { it.knownLocalAlias == MachineCategoryAlias.ALL } ?: false
            val dialogModel = HappyHourDialogModel(
                discount,
                titles,
                includesAll,
                model.availableTill,
                model.background,
            )
            viewModel.sendEvent(LobbyEvent.HappyHour(dialogModel))
        }
        // Written even when no dialog was shown, so a repeat call with the same start date stays
        // silent unless forced.
        viewModel.promotionPrefs.currentHappyHourStartDate = model.startDate
    }
}
