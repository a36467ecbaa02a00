package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel


/** Hides the loading overlay once the prize exchange offer answered. */
class PrizeExchangeEventHandler(private val viewModel: RegularMachineViewModel) : (Any?, Throwable?) -> Unit {
    override fun invoke(response: Any?, error: Throwable?) {
        viewModel.changeLoadingFlag(false)
    }
}
