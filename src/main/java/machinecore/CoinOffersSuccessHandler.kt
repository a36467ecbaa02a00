package machinecore

import com.synorio.norbevex.model.api.store.CustomPurchasableElementApiListModel
import app.machine.regular.OnStoreItemsLoaded
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Not enough coins to play: the first coin offer is shown. After a game
 * (afterGame) the play request is left reset so the user can play again once the coins are in.
 */
class CoinOffersSuccessHandler(
    private val viewModel: RegularMachineViewModel,
    private val afterGame: Boolean,
) : (CustomPurchasableElementApiListModel) -> Unit {
    override fun invoke(response: CustomPurchasableElementApiListModel) {
        if (response.items.isEmpty()) {
            if (afterGame) {
                viewModel.resetPlayRequest()
            }
            return
        }
        // OnStoreItemsLoaded shows it: a demo room player gets the demo out-of-coins dialog, any
        // other the not-enough-coins dialog.
        OnStoreItemsLoaded(viewModel, false)(response)
        if (afterGame) {
            viewModel.resetPlayRequest()
        }
    }
}
