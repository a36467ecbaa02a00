package app.machine.regular

/**
 * Calls straight through to the delegate with the same argument.
 */
class ForwardingCallback(private val delegate: (Any?) -> Unit) : (Any?) -> Unit by delegate
