package app.machine.regular

import androidx.lifecycle.j1_2
import com.synorio.norbevex.model.api.user.MachineUserModel
import com.synorio.norbevex.model.api.user.formMachineUserListItemModel
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the view model launches when a queued player changes: the player's entry is
 * replaced in place, so the queue order stays; a player not in the queue is left out. The last
 * argument is the continuation slot, always null here.
 */
class PlayerQueueItemUpdate(
    private val owner: MachineViewModelBase,
    private val playerChanged: MachineUserModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val users = owner.machineUsers
        val changed = playerChanged.formMachineUserListItemModel(owner.userModelPrefs.sessionToken)
        if (j1_2.contains(users, changed)) {
            users.emit(users.value.map { if (it == changed) changed else it })
        }
    }
}
