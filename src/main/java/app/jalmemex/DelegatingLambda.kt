package app.jalmemex

/**
 * A simple delegating lambda class.
 */
internal class DelegatingLambda(private val delegate: VisibilityLambda) : (Boolean) -> Unit {
    /**
     * Passes the flag unchanged to the delegate.
     */
    override operator fun invoke(isVisible: Boolean) {
        delegate.invoke(isVisible)
    }
}
