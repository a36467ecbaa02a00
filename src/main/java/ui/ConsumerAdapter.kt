package ui

/**
 * Adapts a Kotlin function to the ns.f consumer, forwarding every value.
 */
class ConsumerAdapter(val function: (Any?) -> Unit) : ns.f<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
