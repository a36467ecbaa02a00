package app.promotions

/**
 * Wraps the failure together with the shared state.
 */
class JalmeMexErrorHandler(val state: JalmeMexState) : Function1<Throwable, Any?> {
    override fun invoke(throwable: Throwable): Any {
        return ws.b_2<Any>(androidx.fragment.app.e_2(5, state, throwable))
    }

}
