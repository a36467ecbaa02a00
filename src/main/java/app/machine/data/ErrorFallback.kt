/*
 * Prints the stack trace and returns an error Observable that carries an ApiError unchanged and
 * replaces any other throwable with genericApiError.
 */
package app.machine.data

import app.api.ApiError
import app.errors.genericApiError

object ErrorFallback : Function1<Throwable, Any> {
    override fun invoke(error: Throwable): Any {
        error.printStackTrace()
        return io.reactivex.Observable.error<Any>(
            if (error is ApiError) error else genericApiError()
        )
    }
}
