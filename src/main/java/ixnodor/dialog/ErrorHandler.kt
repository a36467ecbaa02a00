/*
 * Error callback for the view model: it calls hideNoConnection first, then replaces the whole
 * state with Error carrying the throwable.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import kotlinx.coroutines.flow.update
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel

class ErrorHandler(val model: IxnoDorDialogViewModel) :
    Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        model.hideNoConnection()
        model.state.update { IxnoDorDialogState.Error(p1) }
    }
}
