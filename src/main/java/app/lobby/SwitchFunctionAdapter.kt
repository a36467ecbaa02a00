/*
 * Lets one wrapped function act in Rx either as a map step, through apply, or as a filter step,
 * through test. Each method switches on kind, but every branch of both calls the function with the
 * element unchanged.
 */
package app.lobby

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to an Rx Function or Predicate; kind identifies the call site.
class SwitchFunctionAdapter(private val kind: Int, private val function: Function1<Any?, Any>) : Predicate<Any>, Function<Any, Any> {
    /**
     * Any kind, listed or not, reaches the same call, so the result is always just function(it).
     */
    override fun apply(it: Any): Any {
        when (kind) {
            0 -> return function(it);
            1 -> return function(it);
            2 -> return function(it);
            3 -> return function(it);
            4 -> return function(it);
            5 -> return function(it);
            6 -> return function(it);
            7 -> return function(it);
            8 -> return function(it);
            10 -> return function(it);
            12 -> return function(it);
            13 -> return function(it);
            15 -> return function(it);
            16 -> return function(it);
            17 -> return function(it);
            18 -> return function(it);
            19 -> return function(it);
            20 -> return function(it);
            21 -> return function(it);
            22 -> return function(it);
            24 -> return function(it);
            25 -> return function(it);
            26 -> return function(it);
            27 -> return function(it);
            else -> return function(it);
        }
    }
    /**
     * The wrapped function must return a Boolean here; any other result makes the cast throw
     * ClassCastException.
     */
    override fun test(it: Any): Boolean {
        when (kind) {
            9 -> return function(it) as Boolean;
            11 -> return function(it) as Boolean;
            14 -> return function(it) as Boolean;
            23 -> return function(it) as Boolean;
            else -> return function(it) as Boolean;
        }
    }
}
