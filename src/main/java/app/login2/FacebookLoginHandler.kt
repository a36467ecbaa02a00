/*
 * On a Facebook login result, clears the loading flag, marks the session logged in and logs the
 * localized Facebook label as a screen name. The user model is not read.
 */
package app.login2

import com.synorio.norbevex.R
import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class FacebookLoginHandler(val viewModel: AppSession) : Function1<UserApiModel?, Unit> {
    override fun invoke(res: UserApiModel?) {
        viewModel.loginState.loading().set(false)
        val type = viewModel.context.getString(R.string.facebook)
        viewModel.loginState.loggedIn().set(true)
        viewModel.analyticsEvents.logScreenName(type)
    }
}
