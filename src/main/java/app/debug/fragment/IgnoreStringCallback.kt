/*
 * No-op (String) -> Unit that stands in for any missing onError.
 */
package app.debug.fragment

object IgnoreStringCallback : (String) -> Unit {

    override fun invoke(message: String) {}
}
