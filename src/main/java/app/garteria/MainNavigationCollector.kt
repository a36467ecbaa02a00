package app.garteria

import app.navigation.navigateCheckedDefault
import com.synorio.norbevex.core_arch.MainNavigation
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialogAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to navigation events from the parent and updates the tutorial dialog.
 */
internal class MainNavigationCollector(private val dialog: GarteRiaDialog) :
    FlowCollector<MainNavigation> {
    /**
     * Handles [MainNavigation] by either moving to the next state and opening the machine,
     * or storing the rect and clipping the background to it.
     * @see MainNavigation
     */
    override suspend fun emit(value: MainNavigation) {
        when (value) {
            is NavigationEvent.MachineFromKeys -> {
                val prize = value.machineModel
                // The state advances and the result is set before navigating, so the caller sees
                // Closed when the dialog leaves.
                dialog.advanceStep()
                dialog.setResult(
                    GarteRiaDialogAction.Closed,
                    "KEYS_FTUE_DIALOG_CALLBACK"
                )
                // Opens the regular machine for the model carried by the event.
                dialog.navigateCheckedDefault(ActionGarteRiaToRegularMachine(prize))
            }
            is NavigationEvent.SendKeyPrize -> {
                // Touch bounds are stored even when the binding is null, and only the clip is
                // skipped.
                dialog.touchBounds = value.rect
                dialog.binding?.background?.setClipRect(value.rect)
            }
            // Other navigation events are for other screens.
            else -> Unit
        }
    }
}
