package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Shows the loading overlay while the coin offers load. */
class CoinOffersSubscribeHandler(private val viewModel: RegularMachineViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.changeLoadingFlag(true)
    }
}
