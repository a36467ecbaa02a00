package machinecore

import com.synorio.norbevex.model.api.store.CustomPurchasableElementApiListModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Not enough coins to play: the first coin offer is put up for the screen to show. After a game
 * (afterGame) the play request is left reset so the user can play again once the coins are in.
 */
class CoinOffersSuccessHandler(
    private val viewModel: RegularMachineViewModel,
    private val afterGame: Boolean,
) : (CustomPurchasableElementApiListModel) -> Unit {
    override fun invoke(response: CustomPurchasableElementApiListModel) {
        val offer = response.items.firstOrNull() ?: return
        viewModel.purchaseOffer.postValue(offer)
        if (afterGame) {
            viewModel.resetPlayRequest()
        }
    }
}
