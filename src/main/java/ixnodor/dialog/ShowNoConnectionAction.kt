/*
 * Callback that takes a disposable, ignores it, and asks the view model to show its no-connection
 * indicator.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel
import io.reactivex.rxjava3.disposables.Disposable

class ShowNoConnectionAction(private val viewModel: IxnoDorDialogViewModel) :
    Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        viewModel.showNoConnection()
    }
}
