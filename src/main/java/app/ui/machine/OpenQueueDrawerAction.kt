/*
 * Requests the current machine's users through loadMachineUsers, then posts a Close event on the
 * navigation channel.
 */
package app.ui.machine

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class OpenQueueDrawerAction(
    private val `$receiver`: BoundedMachineFragment,
) : Function0<Unit> {
  override fun invoke() {
    // The machine id comes from the view model's own machine rather than from any argument.
    `$receiver`.viewModel.loadMachineUsers(`$receiver`.viewModel.machine.machineId)
    val model = `$receiver`.navigationViewModel
    model.postEvent(model.navigationChannel, NavigationEvent.Close)
  }
}
