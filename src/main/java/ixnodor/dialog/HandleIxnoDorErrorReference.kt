/*
 * Error callback that replaces whatever the dialog state holds with an Error state carrying the
 * thrown exception, so the previous state is discarded.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import kotlinx.coroutines.flow.update

class HandleIxnoDorErrorReference(private val viewModel: IxnoDorDialogViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.state.update {
            IxnoDorDialogState.Error(error)
        }
    }
}
