package lobbyscreen

import app.navigation.navigateForResult
import app.injection.RegularMachineAction
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.lobby.LobbyFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the lobby does with the main screen's navigation events: a machine picked from the keys
 * widget is opened from the lobby. The other events are the main activity's.
 */
class NavigationEventHandler(private val fragment: LobbyFragment) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            // Only while the lobby is resumed and the current destination, that is with no dialog
            // over it (navigateForResult checks that): a keys dialog that is showing opens the
            // machine itself.
            is NavigationEvent.MachineFromKeys -> if (fragment.isResumed) {
                fragment.navigateForResult(RegularMachineAction(value.machineModel, true))
            }
            else -> Unit
        }
    }
}
