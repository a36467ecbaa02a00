package com.synorio.norbevex.ui.demo.dialogs.balance

/** The taps of the demo low-balance dialog, handled by its view model. */
sealed class DemoLowBalanceAction {
    object OnPurchaseClicked : DemoLowBalanceAction()
    object OnCloseIconClicked : DemoLowBalanceAction()
    object OnWatchVideoClicked : DemoLowBalanceAction()
}
