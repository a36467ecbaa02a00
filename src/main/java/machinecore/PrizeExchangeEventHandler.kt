package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.rxjava3.functions.BiConsumer

/** Hides the loading overlay once the prize exchange offer answered. */
class PrizeExchangeEventHandler(private val viewModel: RegularMachineViewModel) : BiConsumer<Any?, Throwable?> {
    override fun accept(response: Any?, error: Throwable?) {
        viewModel.changeLoadingFlag(false)
    }
}
