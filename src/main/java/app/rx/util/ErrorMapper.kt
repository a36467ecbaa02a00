/*
 * Hands ApiErrors to onError unchanged; any other throwable becomes a new ApiError with
 * ERROR_UNKNOWN.
 */
package app.rx.util

import app.api.ApiError
import app.api.ApiErrorCode

class ErrorMapper(
    private val onError: (ApiError) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e is ApiError) onError(e)
        else onError(ApiError(ApiErrorCode.ERROR_UNKNOWN))
    }
}
