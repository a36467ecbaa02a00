package app.purchase

// Forwarder for loading state changes.
// Delegates to fragment response handler.
internal class LoadingStateForwarder(
    private val delegate: LoadingStateHandler
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Passes the flag through unchanged to the wrapped handler.
        delegate.invoke(isLoading)
    }
}
