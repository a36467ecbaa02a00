package app.lobby

import androidx.lifecycle.lifecycleScope
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialogAction
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import dialogs.DialogModel
import kotlinx.coroutines.launch

/**
 * Handles the keys onboarding dialog's actions for the lobby screen; Idle does nothing.
 */
class LobbyGarteRiaFunction(private val receiver: LobbyFragment) : (GarteRiaDialogAction) -> Unit {
    override fun invoke(p1: GarteRiaDialogAction) {
        when (p1) {
            GarteRiaDialogAction.Idle -> Unit
            GarteRiaDialogAction.OpenBeginnersCategory ->
                receiver.lifecycleScope.launch {
                    // The beginners category is selected once the categories are known; without it
                    // nothing changes.
                    val categories = receiver.viewModel.categories.value?.toList().orEmpty()
                    LobbyFragment.findCategoryId(categories, MachineCategoryAlias.BEGINNERS)?.let { categoryId ->
                        receiver.selectCategory(categoryId, true)
                    }
                }
            GarteRiaDialogAction.Closed -> {
                val viewModel = receiver.viewModel
                // Closing marks the dialog step as completed before the onboarding view is hidden.
                viewModel.garteRiaRepository.setDialogState(DialogModel.COMPLETED_DIALOG, false)
                val navigationViewModel = receiver.navigationViewModel
                navigationViewModel.sendEvent(navigationViewModel.navigationChannel, NavigationEvent.UpdateGarteRiaBlock(false, false))
            }
        }
    }
}
