/*
 * No-op () -> Unit, the default onSuccess of navigateChecked.
 */
package app.debug.fragment

object EmptyDefaultAction : () -> Unit {

    override fun invoke() {}
}
