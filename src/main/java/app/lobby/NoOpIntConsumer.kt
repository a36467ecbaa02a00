/*
 * Accepts a value that must be a Number and does nothing else with it.
 */
package app.lobby

object NoOpIntConsumer : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
    }
}
