package app.machine.regular

import android.util.Log
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * A failure of the machine's chat stream is only logged; the chat reconnects with the next
 * connection change.
 */
class MessageEventHandlerErrorConsumer(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("MachineChat", "chat stream failed for ${viewModel.machine.machineId}", error)
    }
}
