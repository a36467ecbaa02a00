/*
 * Retries starting a game session with the same request when the error is an ApiError with code
 * ERROR_NOT_FOUND and the user is logged in.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import api.error.ApiError
import api.error.ApiErrorCode

class OnViewModelError(
  private val viewModel: RegularMachineViewModel,
  private val request: GameSessionData
) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    // The logged-in value is read only when both earlier checks pass; if it is null then, !!
    // throws.
    if (e is ApiError && e.code === ApiErrorCode.ERROR_NOT_FOUND && viewModel.userModelPrefs.loggedIn().value!!) {
      viewModel.startGameSession(request)
    }
  }
}
