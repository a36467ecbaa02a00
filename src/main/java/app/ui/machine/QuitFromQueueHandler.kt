/*
 * Runs when a quit-from-queue call finishes, whether with a response or an error. It removes the
 * current machine through the view model, passing a snapshot of the current app context.
 */
package app.ui.machine

import app.context.AppContext
import com.synorio.norbevex.model.api.game.QuitFromQueueResponse
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class QuitFromQueueHandler(private val viewModel: BoundedMachineViewModel) : (QuitFromQueueResponse?, Throwable?) -> Unit {
    override fun invoke(p1: QuitFromQueueResponse?, p2: Throwable?) {
        viewModel.onRemove(viewModel.machineId, AppContext.snapshot(AppContext.current()))
    }
}
