/*
 * Passes each ApiError to the view model's handleApiError.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import api.error.ApiError

class ProcessApiErrorRef(
  private val model: RegularMachineViewModel
) : (ApiError) -> Unit {
  override fun invoke(e: ApiError) {
    model.handleApiError(e)
  }
}
