/*
 * A shared function that accepts any value, including null, and ignores it.
 */
package app.callbacks3

object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
