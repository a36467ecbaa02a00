/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface, so the function can be
 * passed wherever RxJava expects a consumer callback. The function receives each item, and accept
 * discards whatever the function returns.
 */
package lobby.search.callbacks

import io.reactivex.rxjava3.functions.Consumer

// Wraps a Kotlin function as a consumer; kind tells the call sites apart.
class ConsumerAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : Consumer<Any> {

    /**
     * Every branch, including else, calls the same function with the same item, so a kind of 0
     * through 28, or any other value, behaves the same way. Exceptions thrown by the function
     * propagate to the caller of accept.
     */
    override fun accept(obj: Any) {
        when (this.kind) {
            0 -> this.function.invoke(obj)
            1 -> this.function.invoke(obj)
            2 -> this.function.invoke(obj)
            3 -> this.function.invoke(obj)
            4 -> this.function.invoke(obj)
            5 -> this.function.invoke(obj)
            6 -> this.function.invoke(obj)
            7 -> this.function.invoke(obj)
            8 -> this.function.invoke(obj)
            9 -> this.function.invoke(obj)
            10 -> this.function.invoke(obj)
            11 -> this.function.invoke(obj)
            12 -> this.function.invoke(obj)
            13 -> this.function.invoke(obj)
            14 -> this.function.invoke(obj)
            15 -> this.function.invoke(obj)
            16 -> this.function.invoke(obj)
            17 -> this.function.invoke(obj)
            18 -> this.function.invoke(obj)
            19 -> this.function.invoke(obj)
            20 -> this.function.invoke(obj)
            21 -> this.function.invoke(obj)
            22 -> this.function.invoke(obj)
            23 -> this.function.invoke(obj)
            24 -> this.function.invoke(obj)
            25 -> this.function.invoke(obj)
            26 -> this.function.invoke(obj)
            27 -> this.function.invoke(obj)
            28 -> this.function.invoke(obj)
            else -> this.function.invoke(obj)
        }
    }
}
