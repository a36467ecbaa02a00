/*
 * Reacts to actions from the GarteRia dialog shown over the lobby fragment. Idle is ignored.
 * Opening the beginners category runs in the fragment's lifecycleScope, so it is cancelled when
 * the fragment is destroyed. Closing stores COMPLETED_DIALOG as false, then sends navigation an
 * UpdateGarteRiaBlock event with both flags false.
 */
package app.lobby

import androidx.lifecycle.lifecycleScope
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialogAction
import com.synorio.norbevex.core_arch.NavigationEvent
import dialogs.DialogModel
import kotlinx.coroutines.launch

class LobbyGarteRiaFunction(private val receiver: LobbyFragment) : (GarteRiaDialogAction) -> Unit {
    override fun invoke(p1: GarteRiaDialogAction) {
        when (p1) {
            GarteRiaDialogAction.Idle -> Unit
            // The beginners category opens on its key prize, whose bounds go to the tutorial.
            GarteRiaDialogAction.OpenBeginnersCategory ->
                receiver.lifecycleScope.launch { openBeginnersKeyPrize(receiver) }
            GarteRiaDialogAction.Closed -> {
                val viewModel = receiver.viewModel
                viewModel.garteRiaRepository.setDialogState(DialogModel.COMPLETED_DIALOG, false)
                val navigationViewModel = receiver.navigationViewModel
                navigationViewModel.sendEvent(navigationViewModel.navigationChannel, NavigationEvent.UpdateGarteRiaBlock(false, false))
            }
        }
    }
}
