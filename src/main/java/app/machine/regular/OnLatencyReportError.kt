package app.machine.regular

import android.util.Log
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * A latency report that failed is only logged; the game goes on.
 */
class OnLatencyReportError(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("MachineLatency", "latency report failed for ${viewModel.machine.machineId}", error)
    }
}
