package app.jalmemex

/**
 * A simple delegating lambda class.
 */
internal class DelegatingAlternateLambda(private val delegate: OfferStateRenderer) : (Boolean) -> Unit {
    /**
     * Passes the state unchanged to the delegate.
     */
    override operator fun invoke(state: Boolean) {
        delegate.invoke(state)
    }
}
