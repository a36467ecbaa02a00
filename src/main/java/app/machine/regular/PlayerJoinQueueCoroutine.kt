package app.machine.regular

import androidx.lifecycle.j1_2
import com.synorio.norbevex.model.api.user.MachineUserModel
import com.synorio.norbevex.model.api.user.formMachineUserListItemModel
import com.google.android.play.core.assetpacks.a1_2

/**
 * Adds a joined player to the queue unless already present.
 */
suspend fun joinPlayerQueue(owner: MachineViewModelBase, playerJoined: MachineUserModel) {
    val users = owner.machineUsers
    // The session token is passed so the list item can tell whether it is the current user.
    val playerUser = playerJoined.formMachineUserListItemModel(owner.userModelPrefs.sessionToken)

    // A duplicate join leaves the list unchanged.
    if (!j1_2.contains(users, playerUser)) {
        val newUsers = a1_2.plusItem(playerUser, users.value)
        users.emit(newUsers)
    }
}

/**
 * The coroutine the view model launches when a player joins: adds the player through
 * joinPlayerQueue. The last argument is the continuation slot, always null here.
 */
class PlayerJoinQueueCoroutine(
    private val owner: MachineViewModelBase,
    private val playerJoined: MachineUserModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        joinPlayerQueue(owner, playerJoined)
    }
}
