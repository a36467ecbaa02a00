/*
 * Function object that ignores its integer argument and emits a Dismiss action into the view
 * model's pending actions.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

internal class DismissCallback(private val viewModel: PurchaseDetailsViewModel) : (Int) -> Unit {

    override fun invoke(message: Int) {
        viewModel.emit(
            actions = viewModel.pendingActions,
            action = PurchaseDetailsAction.Dismiss
        )
    }
}
