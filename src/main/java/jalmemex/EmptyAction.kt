package jalmemex

/**
 * Shared no-op default for callbacks that have not been assigned.
 */
object EmptyAction : () -> Unit {

    override fun invoke() {
        // No-op default action.
    }
}
