package app.ui.machine

import android.util.Log
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * A failure of the machine's chat stream is only logged; listening starts again with the next loading state.
 */
class ChatErrorHandler(private val viewModel: BoundedMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("BoundedMachine", "chat stream failed on ${viewModel.machine.machineId}", error)
    }
}
