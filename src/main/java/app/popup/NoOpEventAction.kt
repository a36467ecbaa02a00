/*
 * An ApiError handler that ignores every error it receives.
 */
package app.popup

import app.api.ApiError

object NoOpEventAction : (ApiError) -> Unit {
    override fun invoke(p1: ApiError) {
        //do nothing
    }
}
