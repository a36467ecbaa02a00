package app.ui.machine

import android.util.Log
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * A latency report that failed is only logged; the round goes on.
 */
class LatencyErrorHandler(private val viewModel: BoundedMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("BoundedMachine", "latency report failed on ${viewModel.machine.machineId}", error)
    }
}
