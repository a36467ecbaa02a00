package app.promotions

import io.reactivex.Single

/**
 * Wraps the failure together with the shared state.
 */
class JalmeMexErrorHandler(val state: JalmeMexState) : Function1<Throwable, Any?> {
    override fun invoke(throwable: Throwable): Any {
        // The failure goes on as an error single; the shared state is left as it is.
        return Single.error<Any>(throwable)
    }

}
