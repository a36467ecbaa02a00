package app.lobby

import androidx.lifecycle.lifecycleScope
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialogAction
import garteria.GarteRiaStep
import kotlinx.coroutines.launch

/**
 * Handles the keys onboarding dialog's actions for the lobby screen; Idle does nothing.
 */
class LobbyGarteRiaFunction(private val receiver: LobbyFragment) : (GarteRiaDialogAction) -> Unit {
    override fun invoke(p1: GarteRiaDialogAction) {
        when (p1) {
            GarteRiaDialogAction.Idle -> Unit
            GarteRiaDialogAction.OpenBeginnersCategory ->
                receiver.lifecycleScope.launch { receiver.openBeginnersCategory() }
            GarteRiaDialogAction.Closed -> {
                val viewModel = receiver.viewModel
                // Closing marks the dialog step as completed before the onboarding view is hidden.
                viewModel.garteRiaManager.updateStep(GarteRiaStep.COMPLETED_DIALOG, false)
                receiver.showGarteRia(false)
            }
        }
    }
}
