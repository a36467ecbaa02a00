/*
 * Accepts a number, converts it to Int and discards it, with no other effect.
 */
package mainui

internal object IntegerNoOp : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
    }
}
