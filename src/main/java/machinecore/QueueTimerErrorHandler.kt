package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed queue check clears the loading overlay so the queue screen stays usable.
 */
class QueueTimerErrorHandler(private val viewModel: RegularMachineViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.changeLoadingFlag(false)
    }
}
