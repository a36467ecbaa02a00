package app.jalmemex

/**
 * A simple delegating lambda class.
 */
internal class DelegatingMainLambda(private val delegate: RewardDismissLambda) : (Boolean) -> Unit {
    /**
     * Passes the value straight to the delegate.
     */
    override operator fun invoke(it: Boolean) {
        delegate.invoke(it)
    }
}
