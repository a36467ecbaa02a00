/*
 * On each session result, ignores its content and reports the sessionKey flag for the model's
 * machine. The flag is true only when the constructor's sessionMode is 1 and false for any other
 * value.
 */
package app.ui.machine

import com.synorio.norbevex.model.api.promotions.SessionResultModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.regular.MachineViewModelBase

class SessionModeHandler(
    private val model: BoundedMachineViewModel,
    private val sessionMode: Int
) : Function1<SessionResultModel, Unit> {

    override fun invoke(it: SessionResultModel) {
        val isSession = sessionMode == 1
        model.onFlagChanged(model.machineId, MachineViewModelBase.sessionKey, isSession)
    }
}
