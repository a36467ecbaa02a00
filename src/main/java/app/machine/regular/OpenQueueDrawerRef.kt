/*
 * First loads the users of the current machine, then sends a Close event on the navigation
 * channel.
 */
package app.machine.regular

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.machine.RegularMachineFragment

class OpenQueueDrawerRef(
  private val receiver: RegularMachineFragment
) : () -> Unit {
  override fun invoke() {
    receiver.content.loadMachineUsers(receiver.content.machine.machineId)
    receiver.navigationViewModel.sendEvent(receiver.navigationViewModel.navigationChannel, NavigationEvent.Close)
  }
}
