package app.ui.machine

import android.util.Log
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * An emoji that could not be sent is only logged; sending is opened again by the action that runs
 * after the send, failed or not.
 */
class EmojiSendErrorHandler(private val viewModel: BoundedMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("BoundedMachine", "emoji not sent on ${viewModel.machine.machineId}", error)
    }
}
