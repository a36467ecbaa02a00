/*
 * No-op (String) -> Unit, the default onError of navigateCheckedBaseFragment.
 */
package app.debug.fragment

object IgnoreMessageHandler : (String) -> Unit {

    override fun invoke(message: String) {}
}
