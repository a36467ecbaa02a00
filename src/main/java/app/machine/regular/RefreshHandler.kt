/*
 * Ignores the disposable it receives and calls showNoConnection on the view model each time it
 * runs.
 */
package app.machine.regular

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

public class RefreshHandler(private val viewModel: RegularMachineViewModel) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        viewModel.showNoConnection()
    }
}
