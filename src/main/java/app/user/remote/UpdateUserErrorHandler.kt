package app.user.remote

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

/**
 * Ignores both model and error and always calls startSession.
 */
class UpdateUserErrorHandler(val self: UserUpdaterImpl) : (UserApiModel?, Throwable?) -> Unit {
    override fun invoke(model: UserApiModel?, error: Throwable?) {
        self.eventHandler.startSession()
    }
}
