/*
 * Ignores the Boolean it receives; the default callback for circle loads.
 */
package app.glide

object NoOpBooleanConsumerD : (Boolean) -> Unit { override fun invoke(value: Boolean) {} }
