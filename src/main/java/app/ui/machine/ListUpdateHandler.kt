package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

import app.norbevex.viewmodel.emitValue

/**
 * Publishes the machine's watchers to the navigation view model, for the queue drawer.
 */
class ListUpdateHandler(
    private val `this$0`: BoundedMachineFragment,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    `this$0`.navigationViewModel.balanceEvents emitValue it as List<*>
  }
}
