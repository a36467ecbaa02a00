/*
 * Bridges untyped Kotlin callbacks into RxJava 3's Consumer so they can be handed to operators
 * such as doOnNext; SessionStore builds one per pipeline stage from a mode number and a callback.
 */
package app.rx

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a Kotlin function to the RxJava Consumer interface; the callback's return value is
 * discarded.
 */
class ConsumerAdapter(
    val mode: Int,
    callback: Function1<*, Any?>
) : Consumer<Any> {
    /**
     * The unchecked cast erases the callback's declared argument type, so a callback expecting a
     * narrower type fails with ClassCastException only when invoked with an incompatible value,
     * not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    val callback = callback as Function1<Any?, Any?>

    // Every mode forwards the value to the callback.
    override fun accept(value: Any) {
        // Modes outside 0 to 28, such as -1, reach else, which also forwards, so no mode skips the
        // callback; anything the callback throws leaves accept and, inside doOnNext, becomes the
        // stream's error.
        when (mode) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> callback.invoke(value)
            12 -> callback.invoke(value)
            13 -> callback.invoke(value)
            14 -> callback.invoke(value)
            15 -> callback.invoke(value)
            16 -> callback.invoke(value)
            17 -> callback.invoke(value)
            18 -> callback.invoke(value)
            19 -> callback.invoke(value)
            20 -> callback.invoke(value)
            21 -> callback.invoke(value)
            22 -> callback.invoke(value)
            23 -> callback.invoke(value)
            24 -> callback.invoke(value)
            25 -> callback.invoke(value)
            26 -> callback.invoke(value)
            27 -> callback.invoke(value)
            28 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
