/*
 * Error callback that ignores both the user model and the throwable and only hides the
 * no-connection state.
 */
package mainui

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.main.NorbevexMainViewModel

class NorbevexMainErrorLambda(private val viewModel: NorbevexMainViewModel) : (UserApiModel?, Throwable?) -> Unit {
   override fun invoke(userModel: UserApiModel?, error: Throwable?) {
      viewModel.hideNoConnection()
   }
}
