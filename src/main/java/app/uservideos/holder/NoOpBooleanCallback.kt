/*
 * A (Boolean) -> Unit that ignores its argument and does nothing.
 */
package app.uservideos.holder

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) = Unit
}
