/*
 * Holds one received prize and, when invoked as a suspend call, passes it to the view model's
 * prize repository through addOrUpdatePrize.
 */
package app.demo.nav

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.demo.dialogs.finished.DemoRoomFinishedViewModel

class AddPrizeToBasketContinuation(
    private val viewModel: DemoRoomFinishedViewModel,
    private val prize: ReceivedPrizeModel
) {
    suspend operator fun invoke() {
        viewModel.prizeRepository.addOrUpdatePrize(prize)
    }
}
