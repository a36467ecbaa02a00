/*
 * Sends the ShowRewardedVideo event into the dialog view model's events flow each time it is
 * invoked.
 */
package com.synorio.norbevex.ui.demo.dialogs.balance

class ShowRewardedVideoAction(
    private val dialog: DemoLowBalanceDialog,
) : () -> Unit {

    override fun invoke() {
        val model = dialog.viewModel
        model.sendEvent(model.events, DemoLowBalanceViewModel.LowBalanceEvent.ShowRewardedVideo)
    }
}
