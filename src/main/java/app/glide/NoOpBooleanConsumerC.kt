/*
 * Ignores the Boolean it receives; the default onLoaded for loadImage.
 */
package app.glide

object NoOpBooleanConsumerC : (Boolean) -> Unit { override fun invoke(value: Boolean) {} }
