/*
 * Prints an error's stack trace, then returns an Observable that signals it again: ApiError passes
 * through unchanged, while IOException, RuntimeException and any other Throwable become
 * StringResources' generic error.
 */
package app.rx

import app.norbevex.StringResources
import io.reactivex.Observable
import api.error.ApiError
import java.io.IOException

object ErrorMapper : Function1<Any?, Any?> {
    override fun invoke(throwable: Any?): Any? {
        val t = throwable as Throwable
        t.printStackTrace()
        val message = when (t) {
            is ApiError -> t
            is IOException -> StringResources.genericError()
            is RuntimeException -> StringResources.genericError()
            else -> StringResources.genericError()
        }
        return Observable.error<Any>(message)
    }
}
