/*
 * Accepts only list items that are not yet among the view model's machine users, compared with
 * equals.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

class NewUserFilter(private val viewModel: MachineViewModelBase) :
    (MachineUserListItemModel) -> Boolean {
    override fun invoke(model: MachineUserListItemModel): Boolean {
        return !viewModel.machineUsers.value.contains(model)
    }
}
