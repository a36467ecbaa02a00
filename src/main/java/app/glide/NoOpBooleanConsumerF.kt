/*
 * Ignores the Boolean it receives; the default onLoaded for loadRoundedCorners.
 */
package app.glide

object NoOpBooleanConsumerF : (Boolean) -> Unit { override fun invoke(value: Boolean) {} }
