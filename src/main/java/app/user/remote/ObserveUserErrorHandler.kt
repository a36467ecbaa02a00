/*
 * Ignores both arguments and calls eventHandler.startSession, so under doOnEvent it fires on
 * success and on error alike.
 */
package app.user.remote

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class ObserveUserErrorHandler(val self: UserUpdaterImpl) : io.reactivex.functions.BiConsumer<UserApiModel?, Throwable?> {
    override fun accept(model: UserApiModel?, error: Throwable?) {
        self.eventHandler.startSession()
    }
}
