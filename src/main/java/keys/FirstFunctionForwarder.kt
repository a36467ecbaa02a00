package keys

/**
 * Wraps a Boolean callback and passes every invocation straight to it.
 */
class FirstFunctionForwarder(private val delegate: Function1<Boolean, kotlin.Unit>) : Function1<Boolean, kotlin.Unit> {
    override operator fun invoke(`value`: Boolean) = delegate.invoke(`value`)
}
