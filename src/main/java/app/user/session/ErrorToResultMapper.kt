/*
 * Turns any throwable into a failed Single holding its ApiError conversion.
 */
package app.user.session

import api.error.ApiError
import io.reactivex.Single

object ErrorToResultMapper : (Throwable) -> Single<ApiError> {
    override fun invoke(it: Throwable): Single<ApiError> {
        return Single.error(ApiError.toApiError(it))
    }
}
