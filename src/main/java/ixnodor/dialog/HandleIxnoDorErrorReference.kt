package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import app.norbevex.viewmodel.SimpleViewModel

/**
 * Replaces whatever dialog state is current with an Error state carrying the thrown error.
 */
class HandleIxnoDorErrorReference(private val viewModel: IxnoDorDialogViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        SimpleViewModel.reduceState(
            viewModel.state
        ) {
            IxnoDorDialogState.Error(error)
        }
    }
}
