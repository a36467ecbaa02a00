/*
 * Lets one Kotlin function be handed to RxJava 3 as a Consumer, a Function or a Predicate, so a
 * single wrapper type can serve as a callback, a mapper or a filter. Each entry point passes the
 * incoming item straight to function. They differ only in what they do with its result: accept
 * drops it, apply requires it to be non-null, and test casts it to Boolean.
 */
package app.skins

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * kind selects a when branch in each method, but every listed value and the else branch make the
 * same call, so any Int gives the same behaviour.
 */
class Function1Adapter(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any?>
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {
    /**
     * The function's return value is discarded here, so any function type fits, whatever it
     * returns.
     */
    override fun accept(obj: Any) {
        when (kind) {
            0 -> function.invoke(obj)
            1 -> function.invoke(obj)
            2 -> function.invoke(obj)
            3 -> function.invoke(obj)
            4 -> function.invoke(obj)
            5 -> function.invoke(obj)
            6 -> function.invoke(obj)
            7 -> function.invoke(obj)
            8 -> function.invoke(obj)
            9 -> function.invoke(obj)
            10 -> function.invoke(obj)
            11 -> function.invoke(obj)
            12 -> function.invoke(obj)
            13 -> function.invoke(obj)
            14 -> function.invoke(obj)
            15 -> function.invoke(obj)
            16 -> function.invoke(obj)
            17 -> function.invoke(obj)
            18 -> function.invoke(obj)
            19 -> function.invoke(obj)
            20 -> function.invoke(obj)
            21 -> function.invoke(obj)
            22 -> function.invoke(obj)
            23 -> function.invoke(obj)
            24 -> function.invoke(obj)
            25 -> function.invoke(obj)
            26 -> function.invoke(obj)
            27 -> function.invoke(obj)
            28 -> function.invoke(obj)
            else -> function.invoke(obj)
        }
    }

    /**
     * The trailing !! throws a NullPointerException when the function returns null, because RxJava
     * mappers may not emit null.
     */
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> function.invoke(obj)
            1 -> function.invoke(obj)
            2 -> function.invoke(obj)
            3 -> function.invoke(obj)
            4 -> function.invoke(obj)
            5 -> function.invoke(obj)
            6 -> function.invoke(obj)
            7 -> function.invoke(obj)
            8 -> function.invoke(obj)
            9 -> function.invoke(obj)
            10 -> function.invoke(obj)
            11 -> function.invoke(obj)
            12 -> function.invoke(obj)
            13 -> function.invoke(obj)
            14 -> function.invoke(obj)
            16 -> function.invoke(obj)
            17 -> function.invoke(obj)
            18 -> function.invoke(obj)
            19 -> function.invoke(obj)
            21 -> function.invoke(obj)
            22 -> function.invoke(obj)
            23 -> function.invoke(obj)
            24 -> function.invoke(obj)
            25 -> function.invoke(obj)
            26 -> function.invoke(obj)
            else -> function.invoke(obj)
        }!!
    }

    /**
     * Throws if the function returns null or anything other than a Boolean, since the result is
     * cast directly.
     */
    override fun test(obj: Any): Boolean {
        return when (kind) {
            15 -> function.invoke(obj) as Boolean
            20 -> function.invoke(obj) as Boolean
            else -> function.invoke(obj) as Boolean
        }
    }
}
