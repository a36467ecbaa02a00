/*
 * Shows watchers minus queued players on the machine view, floored at zero: 10 watching with 3
 * queued shows 7, and 2 watching with 5 queued shows 0. Nothing is shown while there is no view.
 */
package app.machine.regular

import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment

class WatchersCountUpdater(private val fragment: RegularMachineFragment) : (DynamicFirebaseMachineModel) -> Unit {
    override fun invoke(model: DynamicFirebaseMachineModel) {
        fragment.machineView?.setWatchersCount(
            maxOf(
                0,
                model.watching - model.queue
            )
        )
    }
}
