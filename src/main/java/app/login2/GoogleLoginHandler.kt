/*
 * On a Google login result, clears the loading flag and logs the localized Google label as a
 * screen name. It does not set loggedIn.
 */
package app.login2

import com.synorio.norbevex.R
import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class GoogleLoginHandler(val viewModel: AppSession) : Function1<UserApiModel?, Unit> {
    override fun invoke(res: UserApiModel?) {
        viewModel.loginState.loading().set(false)
        val type = viewModel.context.getString(R.string.google)
        viewModel.analyticsEvents.logScreenName(type)
    }
}
