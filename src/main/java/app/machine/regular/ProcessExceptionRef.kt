/*
 * Passes each Throwable to the view model's processException.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ProcessExceptionRef(
  private val viewModel: RegularMachineViewModel
) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    viewModel.processException(e)
  }
}
