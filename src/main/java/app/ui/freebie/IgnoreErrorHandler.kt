/*
 * Single shared handler that receives an ApiError and discards it without any effect.
 */
package app.ui.freebie

import api.error.ApiError

object IgnoreErrorHandler : (ApiError) -> Unit {
    override fun invoke(p1: ApiError) {
        /* No-op */
    }
}
