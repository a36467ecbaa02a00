/*
 * Shared no-op callback: invoking it does nothing and returns Unit.
 */
package app.jalmemex

object EmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
