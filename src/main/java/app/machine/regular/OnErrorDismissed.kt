/*
 * On any ApiError, asks the view model to show the load error; the error itself is never read.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import api.error.ApiError

class OnErrorDismissed(
  private val viewModel: RegularMachineViewModel
) : (ApiError) -> Unit {
  override fun invoke(error: ApiError) {
     viewModel.showLoadError(true)
  }
}
