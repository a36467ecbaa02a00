package app.user.session

import api.error.ApiError
import js.n_2

object ErrorToResultMapper : (Throwable) -> n_2<ApiError> {
    /**
     * Any throwable is converted with toApiError and wrapped, so errors reach callers as values.
     */
    override fun invoke(it: Throwable): n_2<ApiError> {
        return n_2.c(ApiError.toApiError(it))
    }
}
