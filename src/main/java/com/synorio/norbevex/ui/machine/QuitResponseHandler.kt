package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.model.api.game.QuitFromQueueResponse

class QuitResponseHandler(
    private val requireRefund: Boolean,
    private val onDone: Function0<Unit>,
    private val viewModel: RegularMachineViewModel
) : Function1<QuitFromQueueResponse, Unit> {

    /**
     * Without a required refund, any response completes; with one, an unrefunded response is
     * ignored and neither onDone nor resetGame runs.
     */
    override fun invoke(response: QuitFromQueueResponse) {
        // When a refund is required, only continue once the quit was refunded
        if (requireRefund) {
            if (!response.isRefunded) return
        }
        // onDone runs before the game is reset.
        onDone()
        viewModel.resetGame()
    }
}
