/*
 * Serves as a () -> Unit that performs no action when invoked.
 */
package mainui

internal object UnitNoOp : () -> Unit {
    override fun invoke() {
    }
}
