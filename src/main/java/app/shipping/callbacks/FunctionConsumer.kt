/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, passing each emitted value
 * straight to the handler.
 */
package app.shipping.callbacks

import io.reactivex.rxjava3.functions.Consumer

internal class FunctionConsumer(private val type: Int, private val handler: Function1<Any?, Unit>) : Consumer<Any> {
    override fun accept(p1: Any) {
        // Every branch does the same thing, whether type is 0 to 24 or any other value. Each one
        // hands p1 to handler unchanged, so type never affects what happens.
        when (type) {
            0 -> handler.invoke(p1)
            1 -> handler.invoke(p1)
            2 -> handler.invoke(p1)
            3 -> handler.invoke(p1)
            4 -> handler.invoke(p1)
            5 -> handler.invoke(p1)
            6 -> handler.invoke(p1)
            7 -> handler.invoke(p1)
            8 -> handler.invoke(p1)
            9 -> handler.invoke(p1)
            10 -> handler.invoke(p1)
            11 -> handler.invoke(p1)
            12 -> handler.invoke(p1)
            13 -> handler.invoke(p1)
            14 -> handler.invoke(p1)
            15 -> handler.invoke(p1)
            16 -> handler.invoke(p1)
            17 -> handler.invoke(p1)
            18 -> handler.invoke(p1)
            19 -> handler.invoke(p1)
            20 -> handler.invoke(p1)
            21 -> handler.invoke(p1)
            22 -> handler.invoke(p1)
            23 -> handler.invoke(p1)
            24 -> handler.invoke(p1)
            else -> handler.invoke(p1)
        }
    }
}
