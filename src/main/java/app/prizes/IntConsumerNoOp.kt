/*
 * Function object that accepts an Int and does nothing with it.
 */
package app.prizes

object IntConsumerNoOp : (Int) -> Unit {
    override fun invoke(t: Int) {
        // no-op
    }
}
