/*
 * A shared Boolean callback instance that ignores its argument and does nothing.
 */
package app.ui.visibility

internal object NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") x: Boolean) {
        // intentionally empty
    }
}
