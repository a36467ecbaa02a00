package app.user.session

import ns.f
import ns.g_2
import ns.i_2

// The variant only tells the call sites apart; every variant invokes the function the same way.
class FunctionDispatcher<T : Any, R : Any>(
        val variant: Int,
        val function: (T) -> R
) : f<T>, g_2<T, R>, i_2<T> {

    /**
     * The function's result is discarded; only its side effects matter here.
     */
    override fun accept(t: T) {
        function(t)
    }

    override fun apply(t: T): R {
        return function(t)
    }

    override fun test(t: T): Boolean {
        // Throws ClassCastException unless the wrapped function returns a Boolean.
        return function(t) as Boolean
    }
}
