package lobbyscreen

import app.debug.fragment.navigateSafely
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
            // Only while the lobby is resumed, that is with no dialog over it: a keys dialog that is
            // showing opens the machine itself.
            is NavigationEvent.MachineFromKeys -> if (fragment.isResumed) {
                fragment.navigateSafely(RegularMachineAction(value.machineModel, true))
            }
            else -> Unit
        }
    }
}
