/*
 * Applies a non-guest user's model: it forwards its AB testing params to analytics when present,
 * clears the guest flag and logs the email screen name.
 */
package app.login2

import com.synorio.norbevex.R
import com.synorio.norbevex.core_prefs_api.user.UserApiModel

internal class UserProfileHandler(
    private val repository: AppSession
) : Function1<UserApiModel, Unit> {
    override fun invoke(userModel: UserApiModel) {
        with(repository) {
            userModel.ABtestingParams?.let {
                analytics.setAbTestingParams(it)
            }

            sessionStore.isGuest.set(false)
            analytics.logScreenName(context.getString(R.string.email))
        }
    }
}
