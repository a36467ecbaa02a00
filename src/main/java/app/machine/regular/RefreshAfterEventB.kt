/*
 * Ignores the received Disposable and shows the view model's no-connection state, the same as
 * RefreshAfterEventA.
 */
package app.machine.regular

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class RefreshAfterEventB(private val model: RegularMachineViewModel) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        model.showNoConnection()
    }
}
