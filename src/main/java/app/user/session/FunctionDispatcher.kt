package app.user.session

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// The variant only tells the call sites apart; every variant invokes the function the same way.
class FunctionDispatcher<T : Any, R : Any>(
        val variant: Int,
        val function: (T) -> R
) : Consumer<T>, Function<T, R>, Predicate<T> {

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
