/*
 * A single shared Boolean callback that discards its argument and returns.
 */
package app.ui.visibility

internal object IgnoreResultLambda : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") flag: Boolean) {
        // intentionally no-op
    }
}
