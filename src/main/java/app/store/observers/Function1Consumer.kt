package app.store.observers

import io.reactivex.rxjava3.functions.Consumer

// Shared by several call sites; each one only forwards the value to its handler
class Function1Consumer(
    private val index: Int,
    private val handler: (Any?) -> Unit
) : Consumer<Any> {

    /**
     * The index is never read here; only the handler decides behaviour.
     */
    override fun accept(value: Any) {
        handler(value)
    }
}
