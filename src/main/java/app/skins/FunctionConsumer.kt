package app.skins

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T : Any>(val kind: Int, val function: (T) -> Unit) : Consumer<T> {

    // kind only tells apart the call sites sharing this adapter; every kind forwards the value
    override fun accept(t: T) {
        // Every value is handed to function unchanged, whatever kind holds.
        function.invoke(t)
    }
}
