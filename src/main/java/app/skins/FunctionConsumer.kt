package app.skins

class FunctionConsumer<T : Any>(val kind: Int, val function: (T) -> Unit) : ns.f<T> {

    // kind only tells apart the call sites sharing this adapter; every kind forwards the value
    override fun accept(t: T) {
        // Every value is handed to function unchanged, whatever kind holds.
        function.invoke(t)
    }
}
