package ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer, forwarding every value.
 */
class ConsumerAdapter(val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
