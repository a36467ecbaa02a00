/*
 * Function object that passes each Throwable it receives to handleThrowableDefault together with
 * the machine info view model.
 */
package app.machineinfo

import app.norbevex.viewmodel.handleThrowableDefault
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoViewModel

class ProcessExceptionReference(private val viewModel: MachineInfoViewModel) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    handleThrowableDefault(viewModel, p1)
  }
}
