package app.machine.regular

import androidx.lifecycle.j1_2
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

/**
 * Replaces the machineUsers list with the given data.
 */
suspend fun updatePlayersQueue(owner: MachineViewModelBase<*, *>, data: List<MachineUserListItemModel>) {
    j1_2.m(owner.machineUsers, data)
}
