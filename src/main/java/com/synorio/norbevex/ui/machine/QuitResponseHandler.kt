package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.model.api.game.QuitFromQueueResponse
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class QuitResponseHandler(
    private val requireRefund: Boolean,
    private val onDone: Function0<Unit>,
    private val viewModel: RegularMachineViewModel
) : Function1<QuitFromQueueResponse, Unit> {

    /**
     * Without a required refund, any response completes; with one, an unrefunded response is
     * ignored and neither onDone nor setBusy runs.
     */
    override fun invoke(response: QuitFromQueueResponse) {
        // When a refund is required, only continue once the quit was refunded
        if (requireRefund) {
            if (!response.isRefunded) return
        }
        // onDone runs before the view model is marked busy.
        onDone()
        viewModel.setBusy()
    }
}
