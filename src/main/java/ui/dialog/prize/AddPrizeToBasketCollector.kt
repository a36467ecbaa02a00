/*
 * Saves the held prize model through the view model's prize repository, adding it or updating a
 * stored entry.
 */
package ui.dialog.prize

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogViewModel

class AddPrizeToBasketCollector(
    private val viewModel: AlveVikDialogViewModel,
    private val prizeModel: ReceivedPrizeModel
) {
    suspend fun collect() {
        viewModel.prizeRepository.addOrUpdatePrize(prizeModel)
    }
}
