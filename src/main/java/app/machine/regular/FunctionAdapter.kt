/*
 * Wraps one untyped function as an RxJava Consumer, Function and Predicate, so the same object can
 * be passed where RxJava expects any of the three. The kind value picks a branch in each method,
 * but every branch calls the wrapped function with the same argument, so kind never changes the
 * outcome.
 */
package app.machine.regular

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FunctionAdapter(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    /**
     * Filters on the function's result, which must be a Boolean; any other result, null included,
     * makes the cast throw.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            9 -> function(t) as Boolean
            12 -> function(t) as Boolean
            23 -> function(t) as Boolean
            else -> function(t) as Boolean
        }
    }

    /**
     * Returns the function's result unchanged; a null result fails the non-null cast and throws.
     */
    override fun apply(t: Any): Any {
        return (when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            10 -> function(t)
            11 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            else -> function(t)
        }) as Any
    }

    /**
     * Runs the function only for its side effect and discards whatever it returns.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else -> function(t)
        }
    }
}
