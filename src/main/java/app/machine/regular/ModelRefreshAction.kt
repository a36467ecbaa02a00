/*
 * When invoked with a subscription's Disposable, which it ignores, switches the view model's
 * loading flag on.
 */
package app.machine.regular

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ModelRefreshAction(private val model: RegularMachineViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        model.changeLoadingFlag(true)
    }
}
