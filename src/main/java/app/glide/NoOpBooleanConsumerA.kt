/*
 * Ignores the Boolean it receives; usable as an empty callback.
 */
package app.glide

object NoOpBooleanConsumerA : (Boolean) -> Unit { override fun invoke(value: Boolean) {} }
