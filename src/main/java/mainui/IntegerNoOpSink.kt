/*
 * Takes a number, converts it to Int and drops the result, with no other effect.
 */
package mainui

internal object IntegerNoOpSink : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
    }
}
