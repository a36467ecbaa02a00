package com.synorio.norbevex.ui.machine

/**
 * The long-queue warning: the confirm button (0) joins the queue anyway; any other button drops
 * the play request.
 */
class LongQueueDialogHandler(
    private val viewModel: RegularMachineViewModel,
    private val onContinue: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        if (button == 0) {
            onContinue()
        } else {
            viewModel.resetPlayRequest()
        }
    }
}
