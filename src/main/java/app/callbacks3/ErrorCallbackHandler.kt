/*
 * Prints the throwable's stack trace, then passes it to onError as is if it is an ApiError, else
 * passes a default ApiError.
 */
package app.callbacks3

import app.errors.ApiError

class ErrorCallbackHandler(val onError: (ApiError) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        onError.invoke(if (it is ApiError) it else ApiError())
    }
}
