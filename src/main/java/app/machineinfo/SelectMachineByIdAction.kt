/*
 * Callback that stores an incoming machine model on the view model only when its machineId matches
 * the one given at construction.
 */
package app.machineinfo

import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoViewModel

class SelectMachineByIdAction(
    private val machineId: String,
    private val viewModel: MachineInfoViewModel
): (DynamicFirebaseMachineModel) -> Unit {

  override fun invoke(machineModel: DynamicFirebaseMachineModel) {
    // Models for other machines are ignored, leaving dynamicMachineModel unchanged.
    if (machineId == machineModel.machineId) {
      viewModel.dynamicMachineModel = machineModel
    }
  }
}
