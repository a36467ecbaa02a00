/*
 * Ignores the Boolean it receives; the default onLoaded for loadWithSignature.
 */
package app.glide

object NoOpBooleanConsumerE : (Boolean) -> Unit { override fun invoke(value: Boolean) {} }
