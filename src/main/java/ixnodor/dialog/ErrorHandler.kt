package ixnodor.dialog

import app.norbevex.viewmodel.reduceState
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ErrorHandler(val model: IxnoDorDialogViewModel) :
    Function1<Throwable, Unit> {

    /**
     * Hides the no-connection indicator before moving the state to an error built from the
     * throwable.
     */
    override fun invoke(p1: Throwable) {
        model.hideNoConnection()
        model.state.reduceState(ToErrorStateFunction(p1))
    }
}
