package app.machine.regular

import app.norbevex.viewmodel.setLiveDataValue
import app.ui.util.setVisibilityState
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders the machine's user list into the players-queue panel; the first entry is treated as the
 * user currently playing.
 */
class CurrentPlayersHandler(
    private val fragment: RegularMachineFragment,
) : FlowCollector<List<MachineUserListItemModel>> {

    override suspend fun emit(value: List<MachineUserListItemModel>) {
        val machineUsersStatuses = value
        fragment.machineView?.let { machineView ->
            machineView.binding.run {
                // An empty list hides the queue counters; any user in line shows them.
                setVisibilityState(
                    machineUsersStatuses.isNotEmpty(),
                    true,
                    inlineIcon, inlineCount,
                )
                inlineCount.text = machineUsersStatuses.size.toString()

                // The lookup relies on model equality with only userId set; a user not in the list
                // gives -1.
                machineUsersStatuses
                    .indexOf(MachineUserListItemModel(userId = fragment.content.userModelPrefs.userId()))
                    .let(machineControlPanel::setQueuePosition)
            }
        }
        // Posted even when the machine view is missing, so the queue drawer sees every update.
        fragment.navigationViewModel.tooltipEvents.setLiveDataValue(machineUsersStatuses)
    }
}
