/*
 * Callback receiving a user and an error, both allowed to be null; whatever arrives, its only
 * effect is hiding the no-connection state.
 */
package mainui

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.main.NorbevexMainViewModel

internal class UserLoginSuccessHandler(private val viewModel: NorbevexMainViewModel) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val user = p1 as UserApiModel?
        val error = p2 as Throwable?
        viewModel.hideNoConnection()
    }
}
