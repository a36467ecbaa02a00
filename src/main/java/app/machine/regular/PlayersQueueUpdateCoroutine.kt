package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

/**
 * Replaces the machineUsers list with the given data.
 */
suspend fun updatePlayersQueue(owner: MachineViewModelBase, data: List<MachineUserListItemModel>) {
    owner.machineUsers.emit(data)
}

/**
 * The coroutine the view model launches on a new players list: replaces the queue through
 * updatePlayersQueue. The last argument is the continuation slot, always null here.
 */
class PlayersQueueUpdateCoroutine(
    private val owner: MachineViewModelBase,
    private val data: List<MachineUserListItemModel>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        updatePlayersQueue(owner, data)
    }
}
