/*
 * Shows how many viewers are watching without being queued: queue is subtracted from watching and
 * clamped at zero, so watching 10 with queue 3 shows 7, and watching 2 with queue 5 shows 0.
 */
package app.ui.machine

import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import kotlin.math.max

internal class WatchingCountObserver(
    private val fragment: BoundedMachineFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val machineModel = p1 as DynamicFirebaseMachineModel
        val watching = max(0, machineModel.watching - machineModel.queue)
        fragment.binding?.machineView?.binding?.watcherCount?.text = watching.toString()
    }
}
