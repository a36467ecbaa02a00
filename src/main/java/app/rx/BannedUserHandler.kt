/*
 * Sets the owner session's banned flag when the error is an ApiError with the banned-user code;
 * other errors are ignored.
 */
package app.rx

import api.error.ApiError
import api.error.ApiErrorCode

class BannedUserHandler(val owner: SessionStore<*>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        if (error is ApiError && error.code == ApiErrorCode.ERROR_USER_IS_BANNED) {
            owner.session.banned.set(true)
        }
    }
}
