/*
 * Posts a MachineFromKeys navigation event carrying the prize model through the lobby fragment's
 * navigation view model, but only when the top fragment name it receives is GarteRiaDialog's
 * canonical class name; any other name does nothing.
 */
package app.lobby

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog

class GarteRiaResultCallback(
        private val fragment: LobbyFragment,
        private val model: MergedMachinePrizeModel,
) : (String) -> Unit {
    override fun invoke(topFragmentName: String) {
        if (topFragmentName == GarteRiaDialog::class.java.canonicalName) {
            val navigationViewModel = fragment.navigationViewModel
            navigationViewModel.postValue(navigationViewModel.navigationChannel, NavigationEvent.MachineFromKeys(model))
        }
    }
}
