/*
 * No-op () -> Unit, the default onSuccess of navigateCheckedBaseFragment.
 */
package app.debug.fragment

object EmptyAction : () -> Unit {

    override fun invoke() {}
}
