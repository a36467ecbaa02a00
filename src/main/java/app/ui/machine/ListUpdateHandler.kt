package app.ui.machine

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

import app.norbevex.viewmodel.emitValue

/**
 * Publishes the received list as the current queue users.
 */
class ListUpdateHandler(
    private val `this$0`: BoundedMachineFragment,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    `this$0`.viewModel.usersLiveData emitValue (it as List<*>).filterIsInstance<MachineUserListItemModel>()
  }
}
