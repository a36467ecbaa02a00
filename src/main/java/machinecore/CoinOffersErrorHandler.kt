package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * The coin offers could not be loaded: the play request is cleared, nothing is offered.
 */
class CoinOffersErrorHandler(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.resetPlayRequest()
    }
}
