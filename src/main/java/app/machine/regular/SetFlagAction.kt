/*
 * When invoked with a subscription's Disposable, which it ignores, marks the view model's request
 * as started.
 */
package app.machine.regular

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class SetFlagAction(private val viewModel: RegularMachineViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.requestStarted.set(true)
    }
}
