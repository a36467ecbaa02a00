/*
 * Applies a guest user's model: it forwards its AB testing params to analytics when present, marks
 * the session as guest and logs the guest screen name from resources.
 */
package app.login2

import com.synorio.norbevex.R
import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class GuestLoginHandler(
        private val repository: AppSession
): Function1<UserApiModel, Unit> {
    override fun invoke(model: UserApiModel) {
        with(repository) {
            model.ABtestingParams?.let {
                analytics.setAbTestingParams(it)
            }

            sessionStore.isGuest.set(true)

            analytics.logScreenName(context.getString(R.string.guest))
        }
    }
}
