package app.machine.regular

import android.util.Log
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * A failure of the playing-users stream is only logged; the reconnect timer attaches a new one.
 */
class PlayingUsersErrorConsumer(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("MachinePlayers", "playing users stream failed for ${viewModel.machine.machineId}", error)
    }
}
