/*
 * Singleton no-argument action that does nothing when invoked.
 */
package controlbutton.ui

object EmptyActionLambda : () -> Unit {
    override fun invoke() {}
}
