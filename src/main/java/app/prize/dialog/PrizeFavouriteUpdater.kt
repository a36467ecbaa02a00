/*
 * Reduces viewModel.prizeState with ApplyFavouriteToPrize, whose result is built from the given
 * prize with the favourite flag applied and ignores the current state.
 */
package app.prize.dialog

import app.norbevex.viewmodel.reduceState
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialogViewModel

class PrizeFavouriteUpdater(private val viewModel: PrizeInfoAlertDialogViewModel, private val favourite: Boolean?) : (BasicPrizeModel) -> Unit {
    override fun invoke(prize: BasicPrizeModel) {
        reduceState(viewModel.prizeState, ApplyFavouriteToPrize(prize, favourite))
    }
}
