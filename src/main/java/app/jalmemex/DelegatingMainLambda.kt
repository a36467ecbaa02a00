package app.jalmemex

/**
 * A simple delegating lambda class.
 */
internal class DelegatingMainLambda(private val delegate: RewardDismissLambda) : (Unit) -> Unit {
    /**
     * Passes the Unit value straight to the delegate.
     */
    override operator fun invoke(it: Unit) {
        delegate.invoke(it)
    }
}
