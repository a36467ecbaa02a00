/*
 * Ignores the user it receives, fetches the user again, and returns the repository's result as
 * Any?.
 */
package app.machine.regular

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class OnUserLoaded(
  private val viewModel: RegularMachineViewModel
) : (UserApiModel) -> Any? {
  override fun invoke(user: UserApiModel): Any? {
    return viewModel.userRepository.fetchUser()
  }
}
