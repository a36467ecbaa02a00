/*
 * Clears the guest flag through the constant guestMode and logs the email screen name. It does not
 * read the model's AB testing params.
 */
package app.login2

import com.synorio.norbevex.R
import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class UserSyncHandler(
        private val repository: AppSession
): Function1<UserApiModel, Unit> {
    private val guestMode = false

    override fun invoke(it: UserApiModel) {
        repository.sessionStore.isGuest.set(guestMode)
        repository.analytics.logScreenName(repository.context.getString(R.string.email))
    }
}
