package app.developer

/**
 * Passes its argument to the wrapped function, as the type that function takes.
 */
class ForwardingFunction1F constructor(private val delegate: (Boolean) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        delegate(p1 as Boolean)
    }
}
