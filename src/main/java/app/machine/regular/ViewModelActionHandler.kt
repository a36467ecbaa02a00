/*
 * Ignores the Disposable it receives and only asks the view model to refresh the keys state.
 */
package app.machine.regular

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ViewModelActionHandler(
    private val viewModel: RegularMachineViewModel,
) : Function1<Disposable, Unit> {

    override operator fun invoke(value: Disposable) {
        viewModel.refreshKeysState()
    }
}
