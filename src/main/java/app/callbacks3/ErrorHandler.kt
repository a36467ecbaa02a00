/*
 * Logs the stack trace and forwards an ApiError: the throwable itself when it is one, otherwise a
 * default ApiError.
 */
package app.callbacks3

import app.errors.ApiError

class ErrorHandler(val onError: (ApiError) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        onError.invoke(if (it is ApiError) it else ApiError())
    }
}
