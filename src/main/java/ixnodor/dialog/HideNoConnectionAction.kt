/*
 * Error callback that ignores the throwable and only asks the view model to hide its no-connection
 * indicator.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel

class HideNoConnectionAction(private val viewModel: IxnoDorDialogViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.hideNoConnection()
    }
}
