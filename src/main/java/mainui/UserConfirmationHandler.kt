/*
 * On user confirmation, marks terms as agreed in user prefs, then updates the uninstall token and
 * refreshes the profile; the user argument itself is never read.
 */
package mainui

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.main.NorbevexMainViewModel

internal class UserConfirmationHandler(private val viewModel: NorbevexMainViewModel) : (UserApiModel) -> Unit {
    override fun invoke(p1: UserApiModel) {
        viewModel.userModelPrefs.termsAgreed.set(true)
        viewModel.appsflyerManager.updateUninstallToken()
        viewModel.profileHelper.refresh()
    }
}
