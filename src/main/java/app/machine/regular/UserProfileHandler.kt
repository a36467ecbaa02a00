package app.machine.regular

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Refreshes the level progress once the user profile is loaded.
 */
class UserProfileHandler(
    private val viewModel: RegularMachineViewModel
) : Function1<UserApiModel, Any?> {
    override fun invoke(it: UserApiModel): Any? {
        // The loaded profile itself is unused; only its arrival triggers the level progress
        // refresh.
        return viewModel.userRepository.fetchUserStats()
    }
}
