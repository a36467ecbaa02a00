package app.ui.machine

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Hides the no-connection state once the machine request finishes, whether or not it failed.
 */
class ErrorReloadHandler(private val viewModel: BoundedMachineViewModel) : (Any?, Throwable?) -> Unit {
    /**
     * Both result and error are ignored, so the state clears on success and failure alike.
     */
    override fun invoke(p1: Any?, p2: Throwable?) {
        viewModel.hideNoConnection()
    }
}
