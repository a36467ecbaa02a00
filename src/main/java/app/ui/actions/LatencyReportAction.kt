package app.ui.actions

import android.util.Log
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import io.reactivex.functions.Action

/** A latency report that went through: noted in the log with the machine and the round trip. */
class LatencyReportAction(
    private val viewModel: BoundedMachineViewModel,
    private val rtt: Long,
) : Action {
    override fun run() {
        Log.d("BoundedMachine", "latency $rtt ms reported for ${viewModel.machine.machineId}")
    }
}
