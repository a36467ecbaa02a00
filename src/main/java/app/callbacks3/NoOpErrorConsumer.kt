/*
 * A shared error callback that takes an ApiError and ignores it.
 */
package app.callbacks3

import app.errors.ApiError

object NoOpErrorConsumer : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
    }
}
