package app.machine.regular

import android.util.Log
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Completion of a latency report: kind 0 logs the reported round trip.
 */
class OnLatencyReported(
    private val viewModel: RegularMachineViewModel,
    private val difference: Long,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Log.d("MachineLatency", "reported ${difference}ms for ${viewModel.machine.machineId}")
        }
    }
}
