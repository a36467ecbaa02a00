package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel


/** Hides the loading overlay once the coin offers answered, with offers or an error. */
class CoinOffersEventHandler(private val viewModel: RegularMachineViewModel) : (Any?, Throwable?) -> Unit {
    override fun invoke(response: Any?, error: Throwable?) {
        viewModel.changeLoadingFlag(false)
    }
}
