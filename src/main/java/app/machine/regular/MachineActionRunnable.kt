/*
 * An RxJava Action whose run method chooses between two effects on the view model by actionType.
 */
package app.machine.regular

import base.updateValue
import com.synorio.norbevex.ui.machine.GameEventLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.functions.Action

class MachineActionRunnable(
    private val viewModel: RegularMachineViewModel,
    private val actionType: Int
) : Action {
    override fun run() {
        // Type 0 lifts the machine control lock with a GameEventLambda for this view model; every
        // other value pauses popups.
        when (actionType) {
            0 -> viewModel.changeMachineControl(isMachineControlForbidden = false, action = GameEventLambda(viewModel))
            else -> viewModel.isPopupsOnPause.updateValue(true)
        }
    }
}
