/*
 * No-op () -> Unit that navigateCheckedDefault passes as onSuccess.
 */
package app.debug.fragment

object EmptyCallback : () -> Unit {

    override fun invoke() {}
}
