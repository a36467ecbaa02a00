/*
 * Adapts a two-argument Kotlin lambda to an RxJava 3 BiConsumer by forwarding both arguments
 * unchanged.
 */
package app.user.remote

import io.reactivex.rxjava3.functions.BiConsumer

class SimpleConsumer<T1 : Any, T2 : Any>(private val kind: Int, private val function: (T1, T2) -> Unit) : BiConsumer<T1, T2> {
    override fun accept(first: T1, second: T2) {
        return function.invoke(first, second)
    }
}
