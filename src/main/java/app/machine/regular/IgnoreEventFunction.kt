package app.machine.regular

import api.error.ApiError

/**
 * Used where an error callback is required but failures should be dropped.
 */
object IgnoreEventFunction : (ApiError) -> Unit {
    // This function intentionally ignores the provided ApiError parameter.
    override fun invoke(apiError: ApiError) {
        // No-op
    }
}
