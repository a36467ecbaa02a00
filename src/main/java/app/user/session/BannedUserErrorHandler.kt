/*
 * Records a ban in the loader's user stats when a request fails with the banned-user error code.
 */
package app.user.session

import api.error.ApiError
import api.error.ApiErrorCode

class BannedUserErrorHandler<T : Any>(
        val source: UserLoader<T>
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        if (it is ApiError && it.code == ApiErrorCode.ERROR_USER_IS_BANNED) {
            source.userModelPrefs.banned.set(true)
        }
    }
}
