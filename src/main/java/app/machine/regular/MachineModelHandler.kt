/*
 * Applies each machine snapshot to the regular machine view model. An active machine, or any
 * machine while the developer flag is set, is stored and its last win is published. Otherwise the
 * running game is force-reset and a maintenance popup is queued, paired with a
 * MaintenanceKickLambda for the same view model.
 */
package app.machine.regular

import app.norbevex.viewmodel.setLiveDataValue
import app.firebase2.PopupProvider
import app.util.PairFactory
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.model.local.LastWinLocalModel
import com.synorio.norbevex.ui.machine.MaintenanceKickLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class MachineModelHandler(
    private val viewModel: RegularMachineViewModel
) : (DynamicFirebaseMachineModel) -> Unit {
    override fun invoke(model: DynamicFirebaseMachineModel) {
        val machineActive = model.isActive
        // An inactive machine is still shown while the developer flag is set locally.
        if (machineActive || viewModel.userModelPrefs.developer.value) {
            viewModel.dynamicFirebaseMachineModel = model

            val latestVideoCode = model.lastWinVideo
            if (latestVideoCode != null) {
                // postValue lets this run off the main thread; a last win is published only when a
                // video code exists, and it joins the snapshot's winner data with the prize of the
                // view model's own machine.
                viewModel.lastWin.postValue(
                    LastWinLocalModel(
                        latestVideoCode,
                        model.lastWinnerAvatar,
                        model.lastWinnerName,
                        model.lastWinTimestamp,
                        model.machineId,
                        viewModel.machine.prizeId
                    )
                )
            }
            // Returning here keeps a usable machine from reaching the reset and maintenance popup
            // below.
            return
        }


        viewModel.resetGame(force = true)

        viewModel.postPopup(
            PairFactory.create(
                PopupProvider.getPopup("Machine_maintenance"),
                MaintenanceKickLambda(viewModel)
            )
        )
    }
}
