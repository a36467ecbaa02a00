package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Shows the no-connection overlay when the subscription starts; the value is ignored.
 */
public class RefreshHandler(private val viewModel: RegularMachineViewModel) : (ms.b_2?) -> Unit {
    override fun invoke(disposable: ms.b_2?) {
        viewModel.showNoConnection()
    }
}
