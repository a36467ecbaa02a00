/*
 * Completes a quit-from-queue response by running the callback and then resetting state, unless a
 * refund was required and the response does not report one, in which case nothing happens.
 */
package app.ui.machine

import com.synorio.norbevex.model.api.game.QuitFromQueueResponse
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class QuitFromQueueHandler2(
    private val refundRequired: Boolean,
    private val onComplete: () -> Unit,
    private val viewModel: BoundedMachineViewModel
) : (QuitFromQueueResponse) -> Unit {

    override fun invoke(response: QuitFromQueueResponse) {
        if (!refundRequired || (refundRequired && response.isRefunded)) {
            onComplete()
            viewModel.resetState()
        }
    }
}
