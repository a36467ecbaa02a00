package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.rxjava3.functions.BiConsumer

/** Hides the loading overlay once the coin offers answered, with offers or an error. */
class CoinOffersEventHandler(private val viewModel: RegularMachineViewModel) : BiConsumer<Any?, Throwable?> {
    override fun accept(response: Any?, error: Throwable?) {
        viewModel.changeLoadingFlag(false)
    }
}
