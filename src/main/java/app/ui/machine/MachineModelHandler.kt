/*
 * Handles each machine state update. An inactive machine dismisses the screen unless the user has
 * the developer flag; every other update is stored and re-emitted.
 */
package app.ui.machine

import app.norbevex.viewmodel.emitValue
import app.machine.MachineEffect
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class MachineModelHandler(
    private val `this$0`: BoundedMachineViewModel,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val dynamicMachineModel = p1 as DynamicFirebaseMachineModel
    // With isActive = false and developer = true, the model is still stored and emitted; the
    // dismiss path leaves dynamicFirebaseMachineModel unchanged.
    if (!dynamicMachineModel.isActive && !`this$0`.userModelPrefs.developer.value) {
      `this$0`.resetState()
      `this$0`.navigateTo(MachineEffect.Dismiss)
    } else {
      `this$0`.dynamicFirebaseMachineModel = dynamicMachineModel
      `this$0`.stateEvents emitValue dynamicMachineModel
    }
  }
}
