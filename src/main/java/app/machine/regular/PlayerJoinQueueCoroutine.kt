package app.machine.regular

import androidx.lifecycle.j1_2
import com.synorio.norbevex.model.api.user.MachineUserModel
import com.synorio.norbevex.model.api.user.formMachineUserListItemModel
import com.google.android.play.core.assetpacks.a1_2

/**
 * Adds a joined player to the queue unless already present.
 */
suspend fun joinPlayerQueue(owner: MachineViewModelBase<*, *>, playerJoined: MachineUserModel) {
    val users = owner.machineUsers
    // The session token is passed so the list item can tell whether it is the current user.
    val playerUser = playerJoined.formMachineUserListItemModel(owner.userStore.sessionToken)

    // A duplicate join leaves the list unchanged.
    if (!j1_2.i(users, playerUser)) {
        val newUsers = a1_2.q(playerUser, users.value)
        j1_2.m(users, newUsers)
    }
}
