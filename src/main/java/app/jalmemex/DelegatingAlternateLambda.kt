/*
 * Adapts an OfferStateRenderer to a plain function type by passing each JalmeMexState straight to
 * its invoke.
 */
package app.jalmemex

/**
 * A simple delegating lambda class.
 */
internal class DelegatingAlternateLambda(private val delegate: OfferStateRenderer) : (com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexState) -> Unit {
    override operator fun invoke(state: com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexState) {
        delegate.invoke(state)
    }
}
