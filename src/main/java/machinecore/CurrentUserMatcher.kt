package machinecore

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Finds this user in the machine's user list: the entry at the index the view model gives for
 * the current user's session.
 */
class CurrentUserMatcher(private val viewModel: RegularMachineViewModel) : (MachineUserListItemModel) -> Boolean {
    override fun invoke(user: MachineUserListItemModel): Boolean {
        val index = viewModel.getCurrentUserIndex()
        return index >= 0 && viewModel.machineUsers.value[index] == user
    }
}
