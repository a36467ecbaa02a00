/*
 * Wraps a LoadingVisibilityHandler as a (Boolean) -> Unit, forwarding each call to it.
 */
package app.prize2

internal class ForwardingHandler(
    private val delegate: LoadingVisibilityHandler,
) : (Boolean) -> Unit by delegate
