/*
 * Adapts one Kotlin function to four callback interfaces: RxJava Consumer, Function and Predicate,
 * plus the Play services OnSuccessListener. One instance can therefore act as a side-effect
 * callback, a mapper, a filter or a task success listener. Each interface method passes its
 * argument to the same function; the methods differ only in how they treat the result.
 */
package lobby.search.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Wraps a Kotlin function as a consumer, mapper, predicate or success listener; kind tells the call sites apart.
class MultiCallbackAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : Consumer<Any>, Function<Any, Any>, Predicate<Any>, OnSuccessListener<Any?> {

    override fun accept(obj: Any) {
        when (this.kind) {
            0 -> this.function.invoke(obj)
            1 -> this.function.invoke(obj)
            2 -> this.function.invoke(obj)
            4 -> this.function.invoke(obj)
            5 -> this.function.invoke(obj)
            11 -> this.function.invoke(obj)
            25 -> this.function.invoke(obj)
            else -> this.function.invoke(obj)
        }
    }

    /**
     * apply forwards to applyAny and casts the result to non-null Any, so a function that returns
     * null makes this throw NullPointerException.
     */
    override fun apply(obj: Any): Any = applyAny(obj) as Any

    private fun applyAny(obj: Any?): Any? {
        // Every listed kind, and the else branch, returns the function's result unchanged, so kind
        // never alters the mapping.
        when (this.kind) {
            0 -> return this.function.invoke(obj)
            1 -> return this.function.invoke(obj)
            2 -> return this.function.invoke(obj)
            4 -> return this.function.invoke(obj)
            6 -> return this.function.invoke(obj)
            7 -> return this.function.invoke(obj)
            11 -> return this.function.invoke(obj)
            12 -> return this.function.invoke(obj)
            13 -> return this.function.invoke(obj)
            14 -> return this.function.invoke(obj)
            15 -> return this.function.invoke(obj)
            16 -> return this.function.invoke(obj)
            17 -> return this.function.invoke(obj)
            18 -> return this.function.invoke(obj)
            19 -> return this.function.invoke(obj)
            22 -> return this.function.invoke(obj)
            23 -> return this.function.invoke(obj)
            24 -> return this.function.invoke(obj)
            25 -> return this.function.invoke(obj)
            else -> return this.function.invoke(obj)
        }
    }

    /**
     * The result is cast to Boolean: true keeps the item and false drops it. For any kind, a
     * non-Boolean result throws ClassCastException and a null result throws NullPointerException.
     */
    override fun test(obj: Any): Boolean {
        when (this.kind) {
            3 -> return this.function.invoke(obj) as Boolean
            5 -> return this.function.invoke(obj) as Boolean
            8 -> return this.function.invoke(obj) as Boolean
            9 -> return this.function.invoke(obj) as Boolean
            10 -> return this.function.invoke(obj) as Boolean
            21 -> return this.function.invoke(obj) as Boolean
            26 -> return this.function.invoke(obj) as Boolean
            27 -> return this.function.invoke(obj) as Boolean
            else -> return this.function.invoke(obj) as Boolean
        }
    }

    /**
     * Unlike the RxJava methods, this one accepts a null task result and passes it on to the
     * function. It does not consult kind, and it discards the return value.
     */
    override fun onSuccess(obj: Any?) {
        this.function.invoke(obj)
    }
}
